/*
 * Loads EPG data off the main thread and saves it only if it is non-empty. It then records the EPG
 * status flag and posts the completion and loading states.
 */
package app.coroutines2

import app.parental.AppPreferences
import app.repository.EpgLoadTask
import app.repository.SaveEpgCoroutine
import com.player.devplayer.viewmodels.ImportViewModel
import kotlinx.coroutines.withContext

suspend fun handleEpg(viewModel: ImportViewModel) {
    withContext(viewModel.repository.dispatchers.io) { EpgLoadTask().run() }
        .run {
            // This is posted before the save starts, so finishedState fires even when the list is
            // empty.
            viewModel.finishedState.postValue(true)
            if (!this.isEmpty()) {
                withContext(viewModel.repository.dispatchers.io) {
                    SaveEpgCoroutine(viewModel.repository, this@run).execute()
                }
            }
            // The flag is written even when nothing loaded; the ?. chain skips it when editor is
            // null.
            AppPreferences.editor?.putBoolean("epg_api_status", true)?.apply()
            viewModel.completeState.postValue(true)
            viewModel.loadingState.postValue(true) // ImportEPGActivity leaves for the dashboard on loadingState
        }
}
