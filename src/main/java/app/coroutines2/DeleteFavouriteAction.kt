package app.coroutines2

import app.repository.FavouriteDeleter
import com.player.devplayer.viewmodels.StreamCatViewModel
import com.fenbetix.R
import qd.d_2

class DeleteFavouriteAction(
    private val viewModel: StreamCatViewModel,
    private val streamId: String, private val type: String) {
    suspend operator fun invoke(){
        d_2.b(viewModel.repository.dispatchers.dispatcher, FavouriteDeleter(viewModel.repository, streamId, type, null))
        // The toast shows only after the deleter returns; if it throws, no toast appears.
        viewModel.toast.showSuccessToast(R.string.delete_successfully)
    }
}
