/*
 * Runs the list loader on the repository's io dispatcher and hands its result to the view model.
 */
package app.player.coroutines

import app.repository.ExternalPlayerListLoader
import com.player.devplayer.players.viewmodels.ExternalPlayerViewModel
import kotlinx.coroutines.withContext

/** Reads the stored external players and posts them to externalPlayersLiveData. */
class LoadPlayersAction(
    private val viewModel: ExternalPlayerViewModel,
) {
    suspend fun run() {
        val repository = viewModel.repository
        // The assignment happens after withContext returns, so the LiveData is set on the caller's
        // dispatcher.
        viewModel.externalPlayersLiveData.value = withContext(repository.dataSource.io) {
            ExternalPlayerListLoader(repository).load()
        }
    }
}
