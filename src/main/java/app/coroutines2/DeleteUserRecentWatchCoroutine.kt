/*
 * Deletes a stream's recent-watch record on the repository's io dispatcher, then shows a success
 * toast back on the caller's context.
 */
package app.coroutines2

import app.repository.UserRecentWatchDeleter
import com.player.devplayer.viewmodels.StreamCatViewModel
import com.fenbetix.R
import kotlinx.coroutines.withContext

internal suspend fun StreamCatViewModel.deleteUserRecentWatch(streamId: String) {
    withContext(repository.dispatchers.io) {
        UserRecentWatchDeleter(repository, streamId).delete()
    }
    toastMaker.showSuccessToast(R.string.delete_successfully)
}
