/*
 * Builds the category list for a parental-control screen. Categories load on the io dispatcher,
 * and an "UnCategories" entry is added when entries exist under "-2". Categories returned by
 * ParentalControlCategoryAction are then marked selected before the list is posted to
 * viewModel.categories.
 */
package app.coroutines2

import app.repository.AppCategoryLoad
import app.repository.ParentalControlCategoryAction
import com.player.devplayer.models.CategoryModel
import com.player.devplayer.viewmodels.StreamCatViewModel
import kotlinx.coroutines.withContext

internal class ParentalCategoryCoroutine(
    private val viewModel: StreamCatViewModel,
    private val categoryType: String,
    private val categoryName: String,
    private val hideAdult: Boolean,
) {
    suspend fun run() {
        val repository = viewModel.repository
        val categories = withContext(repository.dispatchers.io) {
            AppCategoryLoad(repository, categoryType, categoryName, hideAdult)
        } ?: ArrayList()
        val visibleCategories = ArrayList<CategoryModel>()
        for (category in categories) {
            // The check runs for every category; each one is kept
            repository.hasMatchingEntries(category.categoryId, categoryType, categoryType)
            visibleCategories.add(category)
        }
        if (repository.hasMatchingEntries("-2", categoryType, categoryType)) {
            val item = CategoryModel()
            item.categoryName = "UnCategories"
            item.categoryId = "-2"
            visibleCategories.add(item)
        }
        // With nothing to show, the parental lookup is skipped and viewModel.categories keeps its
        // previous value.
        if (visibleCategories.isEmpty()) {
            return
        }
        val parentalCategories = withContext(repository.dispatchers.io) {
            ParentalControlCategoryAction(repository, categoryType, false)()
        }
        if (!parentalCategories.isNullOrEmpty()) {
            for (parentalCategory in parentalCategories) {
                // Matching compares categoryId over every pair, e.g. 3 parental and 10 visible
                // categories give 30 comparisons; a repeated id just sets selected again.
                for (category in visibleCategories) {
                    if (parentalCategory.categoryId == category.categoryId) {
                        category.selected = true
                    }
                }
            }
        }
        viewModel.categories.value = visibleCategories
    }
}
