/*
 * Deletes a parental-control category by id on the repository's dispatcher; invoke suspends until
 * the delete finishes and reports nothing back.
 */
package app.coroutines2

import app.repository.ParentalControlCategoryDeleter
import com.player.devplayer.viewmodels.StreamCatViewModel
import kotlinx.coroutines.withContext

class DeleteParentalControlCategoryAction(
    private val viewModel: StreamCatViewModel,
    private val categoryId: String) {
    suspend operator fun invoke(){
        withContext(viewModel.repository.dispatchers.dispatcher) { ParentalControlCategoryDeleter(viewModel.repository, categoryId).delete() }
    }
}
