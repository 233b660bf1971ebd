package app.coroutines2

import app.parental.AppPreferences
import app.parental.AppPreferences2
import app.repository.GetAllUserList
import app.repository.LogRepositoryImp
import app.repository.saveM3uProfile
import com.fenbetix.R
import com.player.devplayer.models.MultiUserDBModel
import com.player.devplayer.viewmodels.MultiUserViewModel
import kotlinx.coroutines.withContext

/**
 * Opens an M3U playlist profile. A new profile (save set) is stored first; when checkExisting is
 * set, a profile that is already stored is refused and isError sends the user to the profile
 * list. The profile then becomes the current user and playlist source, and isBusy starts the M3U
 * import. isDeleted drives the loading dialog meanwhile.
 */
class SaveMultiUserAction(
    private val viewModel: MultiUserViewModel,
    private val user: MultiUserDBModel,
    private val save: Boolean,
    private val checkExisting: Boolean,
) {
    suspend fun run() {
        val repo = viewModel.repository as LogRepositoryImp
        viewModel.isDeleted.value = true
        val url = user.p3.orEmpty()

        if (checkExisting) {
            val exists = withContext(repo.dispatchers.io) {
                GetAllUserList(repo)().any { it.type == "xtream code m3u" && it.p3 == url }
            }
            if (exists) {
                viewModel.isDeleted.value = false
                viewModel.toast.showErrorToast(R.string.profile_exist)
                viewModel.isError.value = true
                return
            }
        }

        val stored = withContext(repo.dispatchers.io) {
            if (save) {
                repo.saveM3uProfile(url, user.name.orEmpty())
            }
            GetAllUserList(repo)().firstOrNull { it.type == "xtream code m3u" && it.p3 == url }
        }
        // A stored profile keeps its own id; a new one takes that of its row, found by playlist url.
        val userId = user.userid?.takeIf { it.isNotEmpty() } ?: stored?.userid ?: "-1"

        AppPreferences.editor?.let {
            it.putString("userId", userId)
            it.putString("login_type", "xtream code m3u")
            it.apply()
        }
        // The M3U import downloads the playlist from this url; the dashboard also wants the
        // profile's username and password (saveM3uProfile takes them from the url).
        AppPreferences2.editor?.let {
            it.putString("url", url)
            it.putString("username", user.p1 ?: stored?.p1.orEmpty())
            it.putString("password", user.p2 ?: stored?.p2.orEmpty())
            it.putString("name", user.name.orEmpty())
            it.apply()
        }

        viewModel.isDeleted.value = false
        viewModel.isBusy.value = true
    }
}
