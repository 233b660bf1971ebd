/*
 * Saves progress for a series episode when non-live playback is released past position 100, then
 * records the parent series in the recent-watch list. If the episode check finds the episode, its
 * watch time is updated; otherwise the episode is added with the position as its watchTime. When a
 * stream is present, it carries the episode id and season number (0 when null), and the series
 * entry is either updated through EpisodeUpdater or added. Every path ends by setting the loading
 * flag to autoPlay.
 */
package app.player.coroutines

import app.repository.AddRecentWatchEpisodeCoroutine
import app.repository.CheckRecentWatchItemJob
import app.repository.CheckWatchEpisodeJob
import app.repository.EpisodeUpdater
import app.repository.UpdateEpisodeWatchTime
import app.state.SeriesCategoryCache
import com.player.devplayer.models.EpisodeSeasonModel
import com.player.devplayer.models.StreamDataModel
import com.player.devplayer.players.viewmodels.PlayerViewModel
import kotlinx.coroutines.withContext

suspend fun releaseSeriesCoroutine(
    isLive: Boolean,
    currentPosition: Long,
    episode: EpisodeSeasonModel?,
    viewModel: PlayerViewModel,
    autoPlay: Boolean,
    stream: StreamDataModel?
) {
    val repository = viewModel.repository

    if (!isLive && currentPosition > 100) {
        // The series category cache is cleared whenever the position test passes, even when
        // episode is null.
        SeriesCategoryCache.seriesCategories = null
        episode?.let { EpisodeSeasonModel ->

            val episodeId = EpisodeSeasonModel.episodeId


            val episodeIsCached = withContext(repository.dispatchers.io) {
                CheckWatchEpisodeJob(repository, episodeId)()
            }
            if (episodeIsCached) {
                withContext(repository.dispatchers.io) {
                    UpdateEpisodeWatchTime(
                        repository,
                        episodeId,
                        currentPosition
                    )()
                }
            } else {
                EpisodeSeasonModel.watchTime = currentPosition
                withContext(repository.dispatchers.io) {
                    AddRecentWatchEpisodeCoroutine(
                        repository, EpisodeSeasonModel
                    ).execute()
                }
            }

            // extraCount1 and extraCount2 are set before the series check, so a newly added series
            // entry holds the episode id and season. For example, episode 42 of season 3 gives 42
            // and 3.
            stream?.let { streamDataModel ->
                streamDataModel.extraCount1 = episodeId ?: 0
                val seasonNum = EpisodeSeasonModel.seasonNumber
                val seriesId = streamDataModel.seriesId
                streamDataModel.extraCount2 = seasonNum ?: 0


                val seriesIsCached = withContext(repository.dispatchers.io) {
                    CheckRecentWatchItemJob(repository, seriesId.orEmpty(), "series")()
                }

                if (seriesIsCached)
                    withContext(repository.dispatchers.io) {
                        EpisodeUpdater(
                            repository, episodeId ?: 0, seasonNum ?: 0, seriesId.orEmpty()
                        ).update()
                    }
                else
                    repository.addRecentWatchItem(streamDataModel)

                viewModel.loadingLiveData.value = autoPlay

            } ?: run {
                viewModel.loadingLiveData.value = autoPlay
            }
        } ?: run {
            viewModel.loadingLiveData.value = autoPlay
        }
    } else {
        viewModel.loadingLiveData.value = autoPlay
    }

}
