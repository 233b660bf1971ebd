/*
 * Builds the backup JSON for playlist categories: each category the stream database returns
 * becomes an object with userid, category_id, category_name and category_type, kept in list order.
 */
package app.repository

import org.json.JSONArray
import org.json.JSONObject

// ─── BACKUP: PLAYLIST CATEGORIES ─────────────────────────────────────────────
suspend fun BackUpRepository.backUpPlayListCategory(): JSONArray? {
    val allPlaylistCategories = streamDatabase.getCategories("playlist_category", "all", true)
    var categoryArray: JSONArray? = null
    // A null or empty result leaves categoryArray null, so callers get null rather than an empty
    // array.
    if (allPlaylistCategories != null && allPlaylistCategories.isNotEmpty()) {
        categoryArray = JSONArray()
        for (category in allPlaylistCategories) {
            val categoryObject = JSONObject()
            categoryObject.put("userid", category.userId)
            categoryObject.put("category_id", category.categoryId)
            categoryObject.put("category_name", category.categoryName)
            categoryObject.put("category_type", category.categoryType)
            categoryArray.put(categoryObject)
        }
    }
    return categoryArray
}
