/*
 * Runs network calls through executeRequest from ApiRequestHandler, building a service for each
 * request from a base URL with apiFactory. Each result comes back as ApiResult Success, Failure or
 * Redirection. Every method re-wraps it, and three of the four follow a Redirection by calling
 * themselves with the new URL. Only log changes stored state on success: it may drop legacy tables
 * and clear preferences, register the user in multiUserDb, clear caches and save user and server
 * info. refreshAccountInfo only saves that info, while fetchAppUpdate and
 * handleActivationCodeWithUrl just return the server's answer.
 */
package app.repository

import android.os.Build
import app.config.AppConfig
import app.contracts.Loggable
import app.contracts.MultiUserDataSource
import app.helpers.CacheManager
import app.net.ApiResult
import app.net.RetrofitFactory
import app.parental.AppPreferences
import app.parental.AppPreferences2
import app.parental.MultiUserDatabase
import app.parental.RecentWatchDbHelper
import app.parental.StreamDatabase
import app.scheduling.DispatcherHolder
import com.player.devplayer.models.AppUpdateDataModel
import com.player.devplayer.models.MultiUserDBModel
import com.player.devplayer.models.UserAuthModelClass
import com.player.devplayer.models.codeactivator.Authentication
import playlist.NetworkHelper

class LogRepositoryImp(
    val apiFactory: RetrofitFactory,
    val multiUserDb: MultiUserDatabase,
    val streamDatabase: StreamDatabase,
    val recentDatabase:RecentWatchDbHelper,
    val playlistStore: NetworkHelper,
    appConfig: AppConfig,
    dispatchers: DispatcherHolder
): ApiRequestHandler(appConfig, dispatchers), Loggable, MultiUserDataSource {

    /**
     * Follows a redirect by calling itself with the new URL and returns the retry's result.
     */
    suspend fun handleActivationCodeWithUrl(mac: String?, url: String,name:String): ApiResult<Authentication> {
        // The service is built from url on each call, so every redirect step talks to the new
        // host.
        val result = executeRequest {
            val apiService = apiFactory.createService(url)

            // Device identifier built from the lengths of the Build fields
            val deviceId = "35" +
                    (Build.BOARD.length%10) + (Build.BRAND.length%10) +
                    (Build.CPU_ABI.length%10) + (Build.DEVICE.length%10) +
                    (Build.DISPLAY.length%10) + (Build.HOST.length%10) +
                    (Build.ID.length%10) + (Build.MANUFACTURER.length%10) +
                    (Build.MODEL.length%10) + (Build.PRODUCT.length%10) +
                    (Build.TAGS.length%10) + (Build.TYPE.length%10) +
                    (Build.USER.length%10)


            // The id is "35" followed by one digit for each of the 13 Build fields, the field's
            // length mod 10. A BOARD of length 12 gives the digit 2, so the id is always 15
            // characters long.
            apiService.activateKey(
                key = mac,
                name = name,
                id = deviceId,
                os = "android"
            )
        }

        // Rebuilds each variant as ApiResult<Authentication> so the check below can read res.url.
        val res = when (result) {
            is ApiResult.Success -> ApiResult.Success(result.data)
            is ApiResult.Failure -> ApiResult.Failure(result.error)
            is ApiResult.Redirection -> ApiResult.Redirection(result.url)
        }

        // Handle redirection

        if (res is ApiResult.Redirection) {
            // mac and name are passed unchanged; only the base URL moves to the redirect target.
            return handleActivationCodeWithUrl(mac, res.url,name)
        }

        return res
    }

    suspend fun fetchAppUpdate(url: String): ApiResult<AppUpdateDataModel> {

        // getDnsConfig is called on the service built from url, and its body is typed as
        // AppUpdateDataModel.
        val result = executeRequest {
            val apiService = apiFactory.createService(url)

            apiService.getDnsConfig()
        }

        val  res = when (result) {
            is ApiResult.Success ->ApiResult.Success(result.data)  // keep raw model here
            is ApiResult.Failure -> ApiResult.Failure(result.error)
            is ApiResult.Redirection -> ApiResult.Redirection(result.url)

        }

        // Unlike the other methods, this returns a Redirection to the caller instead of following
        // it.
        return res

    }

    /**
     * Authenticates with model.p1 and model.p2 against the server at model.p3. When
     * skipSessionSetup is true, the answer is returned without touching any stored state.
     */
    suspend fun log(model: MultiUserDBModel, skipSessionSetup: Boolean): ApiResult<UserAuthModelClass> {
        val result = executeRequest {
            // A null p3 becomes an empty base URL.
            val apiService = apiFactory.createService(model.p3 ?: "")
            apiService.getUserAuth(model.p1, model.p2)
        }

        val res = when (result) {
            is ApiResult.Success -> {
                val userAuth = result.data

                if (!skipSessionSetup) {
                    val info = userAuth.userInfo
                    val serverInfo = userAuth.serverInfo

                    // Setup needs both info objects, auth equal to 1 and a status of Active in any
                    // letter case. Otherwise the success is returned with nothing stored.
                    if (serverInfo != null && info != null && info.auth == 1 && info.status.equals("Active", ignoreCase = true)) {
                        if (!skipSessionSetup) {
                            // Username change detection
                            if (!info.username.equals(AppPreferences2.preferences?.getString("username", "") ?: "", ignoreCase = true)) {
                                // A username missing from preferences reads as empty, so a first
                                // login with any non-empty username also drops tables and clears
                                // AppPreferences2 here.
                                streamDatabase.dropLegacyTables()
                                AppPreferences2.editor?.clear()
                                AppPreferences2.editor?.apply()
                            }

                            // Multi-user handling
                            if (multiUserDb.containsUser(model)) {
                                val userId = multiUserDb.getUserId(model)
                                AppPreferences.editor?.putString("userId", userId)?.apply()
                            } else {
                                multiUserDb.addUser(model)
                                // containsUser is checked again after addUser, so userId is stored
                                // only when the new entry can be found.
                                if (multiUserDb.containsUser(model)) {
                                    val userId = multiUserDb.getUserId(model)
                                    AppPreferences.editor?.putString("userId", userId)?.apply()
                                }
                            }

                            // Caches are cleared on every successful setup, not only when the
                            // username changes.
                            CacheManager.clearCache()
                            CacheManager.clearTemporaryFiles()

                            // epg_url is reset to empty on each successful login.
                            AppPreferences.editor?.putString("epg_url","")?.apply()
                            // Preferences setup
                            AppPreferences.editor?.putString("login_type", "xtream code api")?.apply()
                            // These saves run after any AppPreferences2 clear above, so the fresh
                            // user and server info survives it.
                            AppPreferences2.saveUserInfo(info, model.name)
                            AppPreferences2.saveServerInfo(serverInfo, model.p3)
                        }
                    }
                }

                // Return success with user auth
                ApiResult.Success(userAuth)
            }

            is ApiResult.Failure -> ApiResult.Failure(result.error)
            is ApiResult.Redirection -> ApiResult.Redirection(result.url)
        }


        if (res is ApiResult.Redirection) {
            // p3 is overwritten on the caller's model, so it still holds the redirected URL after
            // log returns.
            model.p3  = res.url
            return log(model, skipSessionSetup)
        }

        return res
    }

    /**
     * Makes the same request as log, but on success it only saves user and server info. It
     * requires auth equal to 1 without checking status, and leaves the user database, caches and
     * legacy tables alone.
     */
    suspend fun refreshAccountInfo(model: MultiUserDBModel): ApiResult<UserAuthModelClass> {
        val result = executeRequest {
            val apiService = apiFactory.createService(model.p3 ?: "")
            apiService.getUserAuth(model.p1, model.p2)
        }

        val res = when (result) {
            is ApiResult.Success -> {
                val userAuth = result.data

                // The user and server info of the answer.
                val userInfo = userAuth.userInfo
                val serverInfo = userAuth.serverInfo

                if (serverInfo != null && userInfo != null && userInfo.auth == 1 ) {
                    // Store the user and server info.
                    AppPreferences2.saveUserInfo(userInfo, model.name)
                    AppPreferences2.saveServerInfo(serverInfo, model.p3)
                }

                ApiResult.Success(userAuth)
            }

            is ApiResult.Failure -> ApiResult.Failure(result.error)
            is ApiResult.Redirection -> ApiResult.Redirection(result.url)
        }


        if (res is ApiResult.Redirection) {
            // model.p3 is changed in place before the retry, whose result is handed back.
            model.p3  = res.url
            return refreshAccountInfo(model)
        }

        return res
    }



}
