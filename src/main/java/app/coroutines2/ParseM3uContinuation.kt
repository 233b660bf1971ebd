/*
 * Parses an M3U playlist on the IO dispatcher and forwards each progress message to currentStep.
 * It then filters and stores the parsed list and reports the outcome through errorState: false
 * when nothing was parsed, true after saving.
 */
package app.coroutines2

import app.repository.M3uListFilterTask
import app.repository.M3uParseTask
import com.player.devplayer.viewmodels.ImportViewModel
import com.fenbetix.R
import kotlinx.coroutines.withContext
import listener.OnStringResultListener

object ParseM3uContinuation {

    suspend fun parseM3u(viewModel: ImportViewModel, m3uStr: String) {

        withContext(viewModel.apiService.dispatchers.io) {
            // The listener runs inside the parse task, so postValue is used to hand progress to
            // observers from a background thread.
            M3uParseTask(viewModel.apiService, m3uStr, object : OnStringResultListener {
                    override fun onResult(type: String) {
                        viewModel.currentStep.postValue(type)
                    }

                }).run()
        }
                .run {
                    if (this.isNullOrEmpty()) {
                        viewModel.errorState.postValue(false)
                    } else {
                        // The saving message is posted before the filter task runs, so the UI
                        // shows it while the list is stored.
                        viewModel.currentStep.postValue(viewModel.toastMaker.getString(R.string.saving_file))
                        withContext(viewModel.repository.dispatchers.io) { M3uListFilterTask(viewModel.repository, this@run).run() }
                        viewModel.errorState.postValue(true)
                    }
                }


    }


}
