/*
 * Saves how far a non-live movie was watched when playback is released. If the recent-watch check
 * finds the entry, its watch time is updated; otherwise the stream is added with the position
 * stored as its watchtime string. Live playback, positions of 100 or less and a null stream skip
 * saving. Every path ends by setting the loading flag to autoPlay.
 */
package app.player.coroutines

import app.repository.CheckRecentWatchItemJob
import app.repository.UpdateWatchTime
import app.state.VodCategoryCache
import com.player.devplayer.models.StreamDataModel
import com.player.devplayer.players.viewmodels.PlayerViewModel
import kotlinx.coroutines.withContext

suspend fun releaseMoviesCoroutine(
    isLive: Boolean,
    currentPosition: Long,
    stream: StreamDataModel?,
    viewModel: PlayerViewModel,
    autoPlay: Boolean
) {
    val repository = viewModel.repository

    if (!isLive && currentPosition > 100) {
        stream?.let { streamDataModel ->
            VodCategoryCache.vodCategories = null

            val streamId = streamDataModel.streamId
            val categoryId = streamDataModel.streamType

            val movieIsCached = withContext(repository.dispatchers.io) {
                CheckRecentWatchItemJob(repository, streamId.orEmpty(), categoryId)()
            }

            if (movieIsCached) withContext(repository.dispatchers.io) {
                UpdateWatchTime(
                    repository,
                    streamId.orEmpty(),
                    currentPosition
                )()
            } else {
                // The position is stored in the model as text before the add, so 5400 becomes
                // "5400".
                streamDataModel.apply { watchtime = currentPosition.toString() }
                repository.addRecentWatchItem(streamDataModel)
            }


            viewModel.loadingLiveData.value = autoPlay

        } ?: run {
            viewModel.loadingLiveData.value = autoPlay
        }
    } else {
        viewModel.loadingLiveData.value = autoPlay
    }
}
