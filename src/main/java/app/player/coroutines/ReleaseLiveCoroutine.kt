/*
 * Adds a live stream to the recent-watch list when playback is released past position 100. If the
 * recent-watch check already finds the stream, its "live" watch-time entry is deleted first and
 * the stream is then added again. Every path ends by setting the loading flag to autoPlay,
 * including a null stream or a low position.
 */
package app.player.coroutines

import app.repository.CheckRecentWatchItemJob
import app.repository.deleteMovieWatchTime
import com.player.devplayer.models.StreamDataModel
import com.player.devplayer.players.viewmodels.PlayerViewModel
import kotlinx.coroutines.withContext

suspend fun releaseLiveCoroutine(
    currentPosition: Long,
    stream: StreamDataModel?,
    viewModel: PlayerViewModel,
    autoPlay: Boolean
) {

    val repository = viewModel.repository

    if (currentPosition > 100) {
        stream?.let { streamDataModel ->


            val streamId = streamDataModel.streamId
            val categoryId = streamDataModel.streamType

            // The check runs on the IO dispatcher and suspends until it returns. A null stream id
            // is passed as an empty string.
            val movieIsCached = withContext(repository.dispatchers.io) {
                CheckRecentWatchItemJob(repository, streamId.orEmpty(), categoryId)()
            }

            if (!movieIsCached) {
                repository.addRecentWatchItem(streamDataModel)
                viewModel.loadingLiveData.value = autoPlay



            } else {

                withContext(repository.dispatchers.io) {
                    repository.deleteMovieWatchTime(
                        streamId.orEmpty(), "live",
                    )
                }


                repository.addRecentWatchItem(streamDataModel)
                viewModel.loadingLiveData.value = autoPlay



            }
        } ?: run {
            viewModel.loadingLiveData.value = autoPlay

        }
    } else {
        viewModel.loadingLiveData.value = autoPlay

    }
}
