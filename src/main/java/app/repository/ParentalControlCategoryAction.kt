package app.repository

import com.player.devplayer.models.CategoryModel

class ParentalControlCategoryAction(
    private val repository: StreamRepository,
    private val category: String,
    private val restricted: Boolean) {
    /**
     * Returns the locked categories for the given category type and restricted flag.
     */
    operator fun invoke():ArrayList<CategoryModel> {
        return repository.parentDatabase.getCategories(category,restricted)
    }
}
