/*
 * Stores a parental-control category change through the repository, running the write on the
 * repository's dispatcher instead of the caller's context.
 */
package app.coroutines2

import app.repository.addParentalControlCategory
import com.player.devplayer.models.CategoryModel
import com.player.devplayer.viewmodels.StreamCatViewModel
import kotlinx.coroutines.withContext

class AddParentalControlCategoryAction(
    private val viewModel: StreamCatViewModel,
    private val category: CategoryModel, private val isUnChecked: Boolean,
) {
    suspend operator fun invoke() {
       // Suspends until the repository call finishes.
       withContext(viewModel.repository.dispatchers.dispatcher) { viewModel.repository.addParentalControlCategory(category, isUnChecked) }
    }
}
