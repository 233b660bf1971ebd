/*
 * Deletes one favourite by stream id and type on the repository's dispatcher, then shows a success
 * toast.
 */
package app.coroutines2

import app.repository.FavouriteDeleter
import com.player.devplayer.viewmodels.StreamCatViewModel
import com.fenbetix.R
import kotlinx.coroutines.withContext

class DeleteFavouriteAction(
    private val viewModel: StreamCatViewModel,
    private val streamId: String, private val type: String) {
    suspend operator fun invoke(){
        withContext(viewModel.repository.dispatchers.dispatcher) { FavouriteDeleter(viewModel.repository, streamId, type).delete() }
        // Reached only if the delete returned without throwing.
        viewModel.toastMaker.showSuccessToast(R.string.delete_successfully)
    }
}
