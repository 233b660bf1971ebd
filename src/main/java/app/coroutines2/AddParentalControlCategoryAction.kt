package app.coroutines2

import app.repository.AddParentalControlCategoryJob
import com.player.devplayer.models.CategoryModel
import com.player.devplayer.viewmodels.StreamCatViewModel
import qd.d_2

class AddParentalControlCategoryAction(
    private val viewModel: StreamCatViewModel,
    private val category: CategoryModel, private val isUnChecked: Boolean,
) {
    suspend operator fun invoke() {
       // The job's result is discarded, and the view model gets no toast or other update.
       d_2.b(viewModel.repository.dispatchers.dispatcher, AddParentalControlCategoryJob(viewModel.repository, category, isUnChecked, null))
    }
}
