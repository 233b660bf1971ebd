/*
 * Runs ClearAppDataTask on the repository's dispatcher and posts its Boolean result to
 * backUpError.
 */
package app.coroutines2

import app.repository.ClearAppDataTask
import com.player.devplayer.viewmodels.BackUpViewModel
import kotlinx.coroutines.withContext

class ClearAppDataAction(
    private val viewModel: BackUpViewModel
) {
    suspend operator fun invoke() {
       // A null result fails at !! before anything is posted.
       val isTableClear =
           withContext(viewModel.repository.appDispatchers.dispatcher) { ClearAppDataTask(viewModel.repository).run() } as Boolean?
        viewModel.backUpError.postValue(isTableClear!!)
    }
}
