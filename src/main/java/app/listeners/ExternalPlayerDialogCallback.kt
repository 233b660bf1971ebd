package app.listeners

import androidx.lifecycle.viewModelScope
import app.player.coroutines.ExternalPlayerCoroutine
import com.player.devplayer.activities.ShowExternalPlayerListActivity
import kotlinx.coroutines.launch
import listener.OnSimpleActionListener

/**
 * [activityName] is the chosen player's name as the list reports it; it is stored with
 * [packageName].
 */
class ExternalPlayerDialogCallback(
    private val context: ShowExternalPlayerListActivity,
    private val packageName: String?,
    private val activityName: String?
) : OnSimpleActionListener {

    override fun onAction() {
        val viewModel = context.viewModel
        // Runs in the view model's scope, so the work is cancelled when that view model is
        // cleared, not when the dialog closes.
        viewModel.viewModelScope.launch {
            ExternalPlayerCoroutine(
                viewModel = viewModel,
                playerType = activityName ?: "",
                packageName = packageName ?: ""
            ).run()
        }
    }

    override fun onDone() {
        // Not implemented
    }
}
