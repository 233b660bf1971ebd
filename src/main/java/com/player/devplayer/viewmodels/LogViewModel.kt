/*
 * Signs a user in by trying a chain of fallback hosts, and reports progress and outcome through
 * LiveData. acCode or jsonPN walks baseUrls to get a server list into servers, then
 * loginXtreamCode walks servers to authenticate userModel. When a step fails, it increments the
 * shared serverIndex and calls itself again; at the last entry it clears loading and shows a
 * toast. Both entry points reset serverIndex to 0 before handing over, because the same counter
 * indexes baseUrls first and servers second. checkAppUpdate uses the same baseUrls walk to publish
 * update data.
 */
package com.player.devplayer.viewmodels

import android.util.Base64
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.helpers.DialogUtils
import app.helpers.ServerUtils
import app.net.ApiResult
import app.parental.AppPreferences
import app.repository.AddMultiUsers
import app.repository.CheckRegistration
import app.repository.LogRepositoryImp
import com.player.devplayer.models.AppUpdateDataModel
import com.player.devplayer.models.MultiUserDBModel
import com.fenbetix.R
import java.nio.charset.StandardCharsets
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import playlist.ToastHelper

class LogViewModel (
    val repository: LogRepositoryImp,
    val toast: ToastHelper
) : ViewModel(), LifecycleObserver {

    /**
     * Filled in as the flow runs: p1 and p2 come from the activation response, and loginXtreamCode
     * overwrites p3 with the encoded server it is trying.
     */
    @JvmField
    val userModel = MultiUserDBModel()
    val statusCode = MutableLiveData<Int>()
     /**
      * One cursor shared by every fallback walk; each method resets or advances it, so the flows
      * rely on running one at a time.
      */
     var serverIndex = 0
    /**
     * Receives isMultiUser on a successful login, so true means a profile was added and false
     * means a single-user login flag was stored.
     */
    val loginSuccess = MutableLiveData<Boolean>()
    val loading = MutableLiveData<Boolean>()
    /**
     * Hosts tried by loginXtreamCode; acCode replaces them from the activation response and jsonPN
     * from the parsed dns field.
     */
    var servers: List<String> = mutableListOf()
    val appUpdate = MutableLiveData<AppUpdateDataModel>()
    val baseUrls: ArrayList<String>
    var ready : Boolean


    /**
     * Decodes the embedded Base64 into UTF-8 text and parses it into the fallback host list; if
     * decoding throws, empty text is parsed instead, and the size checks in each method keep an
     * empty list from being indexed.
     */
    init {
         val baseUrlsString = try {
             val dataReceive = Base64.decode("aHR0cHM6Ly9pZmxpeHBsYXllci5jb20saHR0cHM6Ly95bWF4cGx1c3BsYXllci5jb20saHR0cHM6Ly95bWF4cGxheWVyLmNvbSxodHRwczovL2JhY2t1cC5jY21heC51cyxodHRwczovL2JhY2t1cC5ieXRlcGxheWVyLnVz", Base64.DEFAULT)
             String(dataReceive, StandardCharsets.UTF_8)
         } catch (ex: java.lang.Exception) {
             ex.printStackTrace()
             ""
         }
        baseUrls = ServerUtils.parse(baseUrlsString)
        ready = true
    }

    /**
     * Redeems an activation code against baseUrls[serverIndex]; a response with data fills
     * userModel and servers and starts loginXtreamCode from index 0, while missing data or a
     * failed call moves on to the next base URL.
     */
    fun acCode(value: String, isMultiUser: Boolean) {
        if (baseUrls.size > serverIndex) {
            val url = baseUrls[serverIndex]
            viewModelScope.launch {
                when (val result = repository.handleActivationCodeWithUrl(value, ServerUtils.encode(url), "X Player")) {
                    is ApiResult.Success -> {
                        val authModel = result.data
                        val data = authModel.data
                        if (data != null) {
                            userModel.p1 = data.username.orEmpty()
                            userModel.p2 = data.password.orEmpty()
                            servers = data.servers
                            if (data.servers.isNotEmpty()) {
                                // Only a seed value; loginXtreamCode replaces p3 with the encoded
                                // entry at serverIndex.
                                userModel.p3 = data.servers[0]
                            }
                            serverIndex = 0
                            loginXtreamCode(isMultiUser)
                        } else {
                            
                            // Last base URL reached: with 3 URLs, serverIndex 2 equals size-1, so
                            // the server's own message is shown instead of retrying.
                            if (baseUrls.size-1 == serverIndex) {

                                loading.value = false
                                toast.showMessage(authModel.message.orEmpty())
                            } else {
                                serverIndex++
                                acCode(value, isMultiUser)
                            }
                        }
                    }
                    is ApiResult.Failure -> {
                        // Same end test as above, but a failed call shows the generic
                        // internal-server error.
                        if (baseUrls.size-1 == serverIndex) {
                            loading.value = false
                            toast.showErrorToast(R.string.error_server_internal)
                        } else {
                            serverIndex++
                            acCode(value, isMultiUser)
                        }
                    }
                    else -> {}
                }
            }
        } else {
            // Reached only when serverIndex already lies past the end of baseUrls, for example
            // when the host list parsed empty.
            loading.value = false
            toast.showErrorToast(R.string.something_went_wrong)
        }
    }

    /**
     * Fetches update data with the same base-URL fallback; the last failure ends silently, with no
     * toast and no change to loading.
     */
    fun checkAppUpdate() {
        if (baseUrls.size > serverIndex) {
            val url = baseUrls[serverIndex]
            viewModelScope.launch {
                when (val result = repository.fetchAppUpdate(ServerUtils.encode(url))) {
                    is ApiResult.Success -> {
                        val updateData = result.data
                        // Marks the update as needed when versionCode is above 5: 6 sets
                        // isAppUpdate, while 5 leaves the model's own value.
                        if (updateData.versionCode > 5) {
                            updateData.isAppUpdate = true
                        }
                        appUpdate.value = updateData
                    }
                    is ApiResult.Failure -> {
                        if (baseUrls.size-1 == serverIndex) {
                        } else {
                            serverIndex++
                            checkAppUpdate()
                        }
                    }
                    else -> {}
                }
            }

        } else {
            loading.value = false

            toast.showErrorToast(R.string.something_went_wrong)
        }
    }

    fun jsonPN(isMultiUser: Boolean) {
        if (baseUrls.size > serverIndex) {
            val url = baseUrls[serverIndex]
            viewModelScope.launch {
                // Calls the same update endpoint as checkAppUpdate but reads only its dns field.
                when (val result = repository.fetchAppUpdate(ServerUtils.encode(url))) {
                    is ApiResult.Success -> {
                        val updateData = result.data
                        val dns = updateData.dns
                        // An empty or missing dns keeps the servers list already set, so the login
                        // walk runs on those entries or reaches its empty-list branch.
                        if (!dns.isNullOrEmpty()) {
                            servers = ServerUtils.parse(dns)
                        }
                        serverIndex = 0
                        loginXtreamCode(isMultiUser)
                    }
                    is ApiResult.Failure -> {
                        if (baseUrls.size-1 == serverIndex) {

                            loading.value = false
                            toast.showErrorToast(R.string.something_went_wrong)
                        } else {
                            serverIndex++
                            jsonPN(isMultiUser)
                        }
                    }
                    else -> {}
                }
            }

        } else {
            loading.value = false
            toast.showErrorToast(R.string.something_went_wrong)
        }
    }

    /**
     * Authenticates userModel against servers[serverIndex]; auth 1 with Active status ends the
     * walk, while any other auth value or a failed call moves to the next server until the last
     * one reports the error.
     */
    fun loginXtreamCode(isMultiUser: Boolean) {
        if (servers.size > serverIndex) {
            val url = ServerUtils.encode(servers[serverIndex])
            userModel.p3 = url
            userModel.type = ("xtream code api")

            viewModelScope.launch {
                // Only check for duplicates if we're in multiuser mode
                if (isMultiUser) {
                    // The registration lookup runs on the repository's dispatcher, and the result
                    // comes back to the coroutine that writes the LiveData.
                    val isRegistered = withContext(repository.dispatchers.dispatcher) {
                        CheckRegistration(repository, userModel).invoke()
                    }
                    if (isRegistered) {
                        toast.showErrorToast(R.string.profile_exist)
                        loading.value = false
                        return@launch
                    }
                }

                // Duplicate check passed or not in multiuser mode, proceed with login
                when (val result = repository.log(userModel, isMultiUser)) {
                    is ApiResult.Success -> {
                        val userInfo = result.data.userInfo
                        // auth 1 means accepted; the status comparison ignores case, and any other
                        // status stops the walk with the expiry message instead of trying the next
                        // server.
                        if (userInfo?.auth == 1) {
                            if (userInfo.status.equals("Active", ignoreCase = true)) {
                                loading.value = false
                                                                // If the key check fails, only loading is cleared
                                                                // and loginSuccess is not posted.
                                                                if (DialogUtils.isAppKeyValid()) {
                                    if(isMultiUser){
                                        withContext(repository.dispatchers.dispatcher){
                                            // The profile is added on the repository's dispatcher
                                            // before loginSuccess is posted, so observers see it
                                            // already saved.
                                            AddMultiUsers(repository, userModel).invoke()
                                        }
                                    loginSuccess.value = isMultiUser
                                }else{
                                        // Stores the single-user login flag; without an editor the
                                        // flag is skipped, but loginSuccess is still posted.
                                        val editor = AppPreferences.editor
                                        if (editor != null) {
                                            editor.putBoolean("userLogin", true)
                                            editor.apply()
                                        }
                                        loginSuccess.value = isMultiUser
                                    }
                                }
                            } else {
                                loading.value = false
                                toast.showErrorToast(R.string.account_expire_message)
                            }
                        } else if (servers.size-1 == serverIndex) {
                            loading.value = false

                            // On the last server, auth 0 maps to the wrong username or password
                            // message; any other value, including a missing userInfo, maps to the
                            // device message.
                            if (userInfo?.auth == 0) {
                                toast.showErrorToast(R.string.validation_un_pw_error)

                            } else {
                                toast.showMessage( "Device Not Enabled Contact Your Provider")
                            }
                        } else {
                            // Each retry launches a new coroutine on the next server; with 2
                            // servers, a failure at index 0 moves to 1, where size-1 equals 1 and
                            // the error path runs.
                            serverIndex++
                            loginXtreamCode(isMultiUser)
                        }
                    }
                    is ApiResult.Failure -> {
                        if (servers.size-1 == serverIndex) {

                            loading.value = false
                            toast.showErrorToast(R.string.something_went_wrong)
                        } else {
                            serverIndex++
                            loginXtreamCode(isMultiUser)
                        }
                    }
                    else -> {}
                }
            }
        } else {
            // Reached when servers is empty or serverIndex is past its end, and reported as bad
            // credentials.
            loading.value = false
            toast.showErrorToast(R.string.validation_un_pw_error)
        }
    }
}
