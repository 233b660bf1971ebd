package coroutines

import android.content.pm.PackageManager
import app.repository.InstalledPlayerLoader
import com.player.devplayer.players.viewmodels.ExternalPlayerViewModel
import kotlinx.coroutines.withContext

/** Lists the installed apps that can play video and posts them to appsLiveData. */
class LoadAppsCoroutine(
    private val viewModel: ExternalPlayerViewModel,
    private val packageManager: PackageManager,
) {
    suspend fun run() {
        viewModel.appsLiveData.value = withContext(viewModel.repository.dataSource.io) {
            InstalledPlayerLoader(packageManager).load()
        }
    }
}
