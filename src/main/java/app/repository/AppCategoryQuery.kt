/*
 * Reads category rows into a list of CategoryModel objects, picking the SQL from the type and, for
 * playlists, from the category and the stored user id. AppCategoryQuery stores the writable handle
 * in db.database and reads inside a transaction. Live, movie and series results then pass through
 * filterLockedCategories. The finally block closes the cursor and calls endTransactionSafely on
 * both the success and failure paths.
 */
package app.repository

import android.database.Cursor
import android.database.DatabaseUtils
import android.util.Log
import app.parental.AppPreferences
import app.logging.ErrorLogger
import com.player.devplayer.models.CategoryModel

/**
 * Falls back to "-1" when preferences are unavailable or hold no userId, so queries then filter on
 * userid '-1'.
 */
private fun currentUserId(): String {
    return AppPreferences.preferences?.getString("userId", "-1") ?: "-1"
}

/**
 * Null or unknown categories keep only the user filter, and "all" drops it. For example, "live"
 * with user "7" gives userid='7' AND category_type='live'.
 */
private fun playlistQuery(category: String?): String {
    if (category == null) return "SELECT * FROM table_playlist_categories WHERE userid=${DatabaseUtils.sqlEscapeString(currentUserId())}"
    return when (category) {
        "all" -> "SELECT * FROM table_playlist_categories"
        "live", "movie", "series" ->
            "SELECT * FROM table_playlist_categories WHERE userid=${DatabaseUtils.sqlEscapeString(currentUserId())} AND category_type='$category'"
        else ->
            "SELECT * FROM table_playlist_categories WHERE userid=${DatabaseUtils.sqlEscapeString(currentUserId())}"
    }
}

internal fun AppCategoryQuery(
    repo: AppRepository,
    type: String,
    category: String?
): ArrayList<CategoryModel> {
    val db        = repo.streamDatabase
    var categories = ArrayList<CategoryModel>()
    var cursor: Cursor? = null
    val writableDatabase = db.writableDatabase
    db.database = writableDatabase
    db.database?.beginTransaction()
    try {
        // Archive types reuse live categories. For example, type "movie" becomes category_type
        // ='movie' after escaping.
        val query = when (type) {
            "tv_archive", "tv_archive_category" ->
                "SELECT * FROM table_categories WHERE category_type ='live'"
            "playlist", "playlist_category" -> playlistQuery(category)
            else -> "SELECT * FROM table_categories WHERE category_type =${DatabaseUtils.sqlEscapeString(type)}"
        }
        Log.i("query", "$type $query")
        cursor = db.database?.rawQuery(query, null)
        if (cursor != null && cursor.moveToFirst()) {
            do {
                val categoryModel = CategoryModel().apply {
                    // Only playlist rows fill userId.
                    if (type == "playlist_category" || type == "playlist")
                        userId = cursor.getString(cursor.getColumnIndex("userid"))
                    categoryType = cursor.getString(cursor.getColumnIndex("category_type"))
                    categoryId   = cursor.getString(cursor.getColumnIndex("category_id"))
                    categoryName = cursor.getString(cursor.getColumnIndex("category_name"))
                }
                categories.add(categoryModel)
            } while (cursor.moveToNext())
        }
        // This is set before lock filtering, so an exception inside filterLockedCategories still
        // leaves the transaction marked successful.
        db.database?.setTransactionSuccessful()
        when (type) {
            "live", "live_category",
            "movie",  "movie_category",
            "series", "series_category" -> {
                // Archive and playlist types skip this and keep every matching row.
                if (!categories.isNullOrEmpty()) categories = db.filterLockedCategories(type, categories)
            }
        }
    } catch (e: IllegalStateException) {
        e.printStackTrace()
        ErrorLogger.log(db, e.toString())
        categories = ArrayList()
    } catch (e: Exception) {
        e.printStackTrace()
        ErrorLogger.log(db, e.toString())
        categories = ArrayList()
    } finally {
        cursor?.close()
        db.endTransactionSafely()
    }
    // After an exception, this returns an empty list. The list may be empty but is
    // never null.
    return categories
}
