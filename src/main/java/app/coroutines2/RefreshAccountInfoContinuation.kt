/*
 * Re-validates the stored user against the server. It looks the user up by the saved userId off
 * the main thread, refreshes the account info, and maps the reply to loginSuccess, loading and
 * toast updates.
 */
package app.coroutines2

import app.net.ApiResult
import app.parental.AppPreferences
import app.repository.LogRepositoryImp
import app.repository.LogUserQuery
import com.player.devplayer.models.UserAuthModelClass
import com.player.devplayer.viewmodels.LogViewModel
import com.fenbetix.R
import kotlinx.coroutines.withContext

suspend fun refreshAccountInfo(viewModel: LogViewModel) {

    // The cast throws if the view model holds any other repository type.
    val logRepo = viewModel.repository as LogRepositoryImp
    val user = withContext(logRepo.dispatchers.io) {
            LogUserQuery(
                logRepo,
                AppPreferences.preferences?.getString("userId", "-1") ?: "-1"
            )
        }

    // With no stored user, nothing is shown and loading is never set.
    if (user == null) return

    viewModel.loading.value = true
    val authModel = when (val result = logRepo.refreshAccountInfo(user)) {
        is ApiResult.Success -> {
            result.data as UserAuthModelClass
        }

        is ApiResult.Failure -> null
        is ApiResult.Redirection -> null
    }

    if (authModel != null) {

        val userInfo = authModel.userInfo
        // An auth value of 1 means the credentials were accepted; a null userInfo also falls
        // through to the credential error.
        if (userInfo?.auth == 1) {

            if (userInfo.status.equals(
                    "Active",
                    ignoreCase = true
                )
            ) {
                viewModel.loginSuccess.value = true
                viewModel.toast.showSuccess(R.string.Refreshed)
            } else
                viewModel.toast.showError(R.string.account_expire)

        } else {
            viewModel.toast.showError(R.string.validation_un_pw_error)
        }
        viewModel.loading.value = false
    }


    // Failure and redirection both reach this branch, which also clears loginSuccess.
    authModel
        ?: run {
            viewModel.loginSuccess.value = false
            viewModel.loading.value = false
            viewModel.toast.showError(R.string.error_server_internal)
        }


}
