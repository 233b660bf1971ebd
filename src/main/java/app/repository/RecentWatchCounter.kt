/*
 * Counts the current user's recent-watch rows of one stream type. It runs a SELECT and reads the
 * cursor's row count, and it returns 0 when the query fails or the handle is null.
 */
package app.repository

import android.database.Cursor
import app.parental.AppPreferences
import app.logging.ErrorLogger

class RecentWatchCounter(
    private val appRepository: AppRepository,
    private val type: String
) {

    suspend fun count(): Int {
        val database = appRepository.recentWatchDatabase

        database.database = database.writableDatabase
        val userId = AppPreferences.preferences?.getString("userId", "-1") ?: "-1"
        var c: Cursor? = null
        var itemCount = 0

        try {
            val QUERY = "SELECT *" +
                    "FROM table_recent_watches " +
                    "WHERE userid=? " +
                    "AND stream_type=?"

            c = database.database?.rawQuery(QUERY, arrayOf(userId, type))
            c?.moveToFirst()
            itemCount = c?.count ?: 0
        } catch (e: Exception) {
            e.printStackTrace()
            ErrorLogger.log(database, e.cause.toString())
        } finally {
            // The cursor is closed in finally, so it is released even when the query throws.
            c?.close()
        }
        return itemCount
    }
}
