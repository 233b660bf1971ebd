/*
 * Logs a user in through the repository and acts on the reply. isDeleted acts as a busy flag and
 * stays true while the request runs. An authenticated, Active account is either saved as a
 * multi-user entry on the IO dispatcher or marked logged in through preferences. Rejected accounts
 * and failures show an error toast.
 */
package app.coroutines2

import app.net.ApiResult
import app.parental.AppPreferences
import app.repository.AddMultiUsers
import app.repository.LogRepositoryImp
import com.player.devplayer.models.MultiUserDBModel
import com.player.devplayer.viewmodels.MultiUserViewModel
import com.fenbetix.R
import kotlinx.coroutines.withContext

suspend fun MultiUserViewModel.singleUserLogin(userDbModel: MultiUserDBModel, toBeSave: Boolean) {
    isDeleted.value = true
    val repo = repository as LogRepositoryImp
    when (val result = repo.log(userDbModel, toBeSave)) {
        // Handling success operation
        is ApiResult.Success -> {
            isDeleted.value = false
            val value = result.data
            // Only auth == 1 is accepted; a null userInfo falls through to the credentials error.
            if (value.userInfo?.auth == 1) {
                // Status is matched ignoring case, and a null status fails the check, so the
                // function returns before isSaved is set.
                if (!value.userInfo?.status.equals("Active", true)) {
                    toast.showErrorToast(R.string.account_expire)
                    return
                }
                isSaved.value = toBeSave
                if (toBeSave) {
                    withContext(repo.dispatchers.io) {
                        AddMultiUsers(repo, userDbModel)()
                    }
                } else {
                    val pref = AppPreferences.editor
                    pref?.let {
                        it.putBoolean("userLogin", true)
                        it.apply()
                    }

                }
            } else {
                toast.showErrorToast(R.string.validation_un_pw_error)
            }
        }

        // Handling error operation
        is ApiResult.Failure -> {
            isDeleted.value = false
            toast.showErrorToast(R.string.error_server_internal)
        }

        else -> {}
    }
}
