/*
 * Replaces the stored categories of one type: its rows are deleted from table_categories, then the
 * given list is added; a failed delete is only logged and the add still runs.
 */
package app.repository

import com.player.devplayer.models.CategoryModel
import app.logging.ErrorLogger

suspend fun StreamRepository.addCategories(
    type: String,
    categories: ArrayList<CategoryModel>?,
    cached: Boolean
        ) = with(streamDatabase) {
    try {
        database = writableDatabase
        database?.delete(
            "table_categories",
            "category_type=?",
            arrayOf(type)
        )
    } catch (e: Exception) {
        e.printStackTrace()
        ErrorLogger.log(this, e.cause.toString())
    }
    addAllCategories(type, categories, cached)
}
