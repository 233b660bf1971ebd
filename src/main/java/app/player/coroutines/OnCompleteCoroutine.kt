package app.player.coroutines

import androidx.lifecycle.viewModelScope
import app.helpers.AppUtils
import com.player.devplayer.models.EpisodeSeasonModel
import com.player.devplayer.models.StreamDataModel
import com.player.devplayer.players.viewmodels.PlayerViewModel
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import app.repository.deleteMovieWatchTime

/**
 * On completion, series episodes (unless treated as streams) get their saved watch time reset to
 * 0, and everything else has its recent-watch entry deleted. A null episode or stream does nothing.
 */
suspend fun onCompleteCoroutine(
    seriesType: String,
    episode: EpisodeSeasonModel?,
    stream: StreamDataModel?,
    viewModel: PlayerViewModel
) {
    // e.x. Series:

    if ((seriesType == "recent_watch_series" || seriesType == "series") && !AppUtils.treatSeriesAsStreams()) {
        episode?.let {
            // Launched in viewModelScope, so this function returns without waiting for the update.
            viewModel.viewModelScope.launch {
                updateEpisodeWatchTimeCoroutine(
                    viewModel,
                    it.episodeId,
                    0L

                )
            }
        }
    }

    else {
        stream?.let {

            viewModel.viewModelScope.launch {
                withContext(viewModel.repository.dispatchers.io) {
                    viewModel.repository.deleteMovieWatchTime(
                        it.streamId.orEmpty(),
                        seriesType
                    )
                }
            }
        }
    }

}
