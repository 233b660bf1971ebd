package app.coroutines2

import app.repository.ClearAppDataTask
import com.player.devplayer.viewmodels.BackUpViewModel
import qd.d_2

class ClearAppDataAction(
    private val viewModel: BackUpViewModel
) {
    suspend operator fun invoke() {
       // A null result makes the !! below throw, so backUpError only ever receives non-null
       // values.
       val isTableClear =
           d_2.b(viewModel.repository.appDispatchers.dispatcher, ClearAppDataTask(viewModel.repository, null)) as Boolean?
        viewModel.backUpError.j(isTableClear!!)
    }
}
