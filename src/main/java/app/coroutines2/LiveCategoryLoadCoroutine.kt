/*
 * Loads live categories for a StreamCatViewModel. The query runs on the io dispatcher, then stored
 * preferences decide whether an uncategorized entry is appended and a favourites entry is put
 * first. The finished list goes to setCategories.
 */
package app.coroutines2

import app.parental.AppPreferences
import app.repository.AppCategoryQuery
import com.player.devplayer.models.CategoryModel
import com.player.devplayer.viewmodels.StreamCatViewModel
import kotlinx.coroutines.withContext

internal class LiveCategoryLoadCoroutine(
    private val viewModel: StreamCatViewModel,
    private val uncategorizedTitle: String,
    private val favouriteTitle: String,
) {
    suspend fun run() {
        val repository = viewModel.repository
        val categories = withContext(repository.dispatchers.io) {
            AppCategoryQuery(repository, "live", "live")
        }
        // A missing preferences object counts as false, so the extra entry is shown unless the
        // flag is set.
        val hideUncategorized = AppPreferences.preferences?.getBoolean(
            "hideUnCategoryLiveEnable",
            false
        ) ?: false
        if (!hideUncategorized) {
            // "-2" is the category of streams without a category
            if (repository.hasMatchingEntries("-2", "live", "live")) {
                val item = CategoryModel()
                item.categoryName = uncategorizedTitle
                item.categoryId = "-2"
                // Appended at the end; the favourites insert below goes to index 0, so this entry
                // stays last.
                categories.add(item)
            }
        }
        val hideFavourite = AppPreferences.preferences?.getBoolean("hideFavLive", false) ?: false
        if (!hideFavourite) {
            // "-3" is the favourites category, shown first
            if (repository.hasMatchingEntries("-3", "favourite", "live")) {
                val item = CategoryModel()
                item.categoryName = favouriteTitle
                item.categoryId = "-3"
                categories.add(0, item)
            }
        }
        viewModel.setCategories(categories)
    }
}
