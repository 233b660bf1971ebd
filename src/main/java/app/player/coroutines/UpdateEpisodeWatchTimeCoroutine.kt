/*
 * Writes a new watch time for one episode by running UpdateEpisodeWatchTime on the repository's IO
 * dispatcher, and suspends until it finishes. A null episodeId is passed through unchanged.
 */
package app.player.coroutines

import app.repository.UpdateEpisodeWatchTime
import com.player.devplayer.players.viewmodels.PlayerViewModel
import kotlinx.coroutines.withContext

suspend fun updateEpisodeWatchTimeCoroutine(
    viewModel: PlayerViewModel, episodeId: Int?, currentPosition: Long
) {


    val repository = viewModel.repository

    withContext(repository.dispatchers.io) {
        UpdateEpisodeWatchTime(
            repository, episodeId, currentPosition
        )()
    }


}
