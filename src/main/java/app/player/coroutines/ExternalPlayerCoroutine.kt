package app.player.coroutines

import app.repository.addExternalPlayer
import app.repository.checkPlayerExistences
import com.player.devplayer.players.viewmodels.ExternalPlayerViewModel
import kotlinx.coroutines.withContext

/**
 * Stores the external player picked from the installed-player list, unless a player with that
 * package is already stored, then sets loadingLiveData so the list screen closes.
 */
class ExternalPlayerCoroutine(
    private val viewModel: ExternalPlayerViewModel,
    private val playerType: String,
    private val packageName: String,
) {
    suspend fun run() {
        val repository = viewModel.repository
        withContext(repository.dataSource.io) {
            if (!repository.checkPlayerExistences(packageName)) {
                repository.addExternalPlayer(playerType, packageName)
            }
        }
        viewModel.loadingLiveData.value = true
    }
}
