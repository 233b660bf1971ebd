package app.player.coroutines

import app.repository.ExternalPlayerRemover
import com.player.devplayer.players.viewmodels.ExternalPlayerViewModel
import kotlinx.coroutines.withContext

/**
 * Deletes the stored external player with this package name. The screen updates its list itself,
 * so nothing is posted.
 */
class RemovePlayerAction(
    private val viewModel: ExternalPlayerViewModel,
    private val packageName: String,
) {
    suspend fun run() {
        val repository = viewModel.repository
        withContext(repository.dataSource.io) {
            ExternalPlayerRemover(repository, packageName).remove()
        }
    }
}
