/*
 * Removes a stream from the favourites or the playlist on the IO dispatcher and reports the
 * outcome with a toast.
 */
package app.coroutines2

import app.repository.RemoveFromStreamTask
import com.player.devplayer.models.StreamDataModel
import com.player.devplayer.viewmodels.MovieSeriesViewModel
import com.fenbetix.R
import kotlinx.coroutines.withContext

suspend fun MovieSeriesViewModel.removeFromStream(
    currentStream: StreamDataModel?,
    type: String
) {
    // A null stream does nothing and shows no toast.
    if (currentStream == null) return
    tmdbRepository.run {
        val isRemoved = withContext(dispatchers.io) { RemoveFromStreamTask(currentStream,this@run,type).run() }
        if (isRemoved) {
            // Any type other than "playlist" is reported with the favourite messages, both here
            // and on failure.
            if (type == "playlist") {
                toast.showSuccessToast(R.string.remove_from_playlist)
            } else {
                toast.showSuccessToast(R.string.remove_from_fav)
            }
        } else {
            if (type == "playlist")
                toast.showErrorToast(R.string.error_add_playlist_data)
            else
                toast.showErrorToast(R.string.error_on_remove_tofav)
        }
    }
}
