/*
 * Fetches categories of one type from the stream database, passing the category filter and lock
 * flag through unchanged.
 */
package app.repository

import com.player.devplayer.models.CategoryModel

internal fun AppCategoryLoad(
    repository: AppRepository,
    type: String,
    category: String?,
    isLocked: Boolean
): ArrayList<CategoryModel>? {
    return repository.streamDatabase.getCategories(type, category, isLocked)
}
