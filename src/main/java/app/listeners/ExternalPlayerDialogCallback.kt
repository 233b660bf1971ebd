package app.listeners

import androidx.lifecycle.viewModelScope
import app.launcher.CoroutineLauncher
import app.player.coroutines.ExternalPlayerCoroutine
import com.player.devplayer.activities.ShowExternalPlayerListActivity
import listener.OnSimpleActionListener

class ExternalPlayerDialogCallback(
    private val activity: ShowExternalPlayerListActivity,
    private val packageName: String,
    private val playerType: String
) : OnSimpleActionListener {

    override fun onAction() {
        val viewModel = activity.viewModel.value
        // Runs in the view model's scope, so the work is cancelled when that view model is
        // cleared, not when the dialog closes.
        CoroutineLauncher.launch(viewModel.viewModelScope, ExternalPlayerCoroutine(
            viewModel = viewModel,
            playerType = playerType,
            packageName = packageName,
            null
        ))
    }

    override fun onDone() {
        // Not implemented
    }
}
