/*
 * Sets the stored watch time of one episode for the current user in the series recent-watch table
 * and returns the number of rows changed. The user id is read from the app preferences. It returns
 * -1 when no writable database is available or the update throws.
 */
package app.repository

import android.content.ContentValues
import app.parental.AppPreferences
import app.logging.ErrorLogger

class UpdateEpisodeWatchTime(
    private val repository: AppRepository,
    private val episodeId: Int?,
    private val watchTime: Long
) {
     suspend operator fun invoke(): Int {
        val recentWatchDatabase = repository.recentWatchDatabase
        return try {
            recentWatchDatabase.database = recentWatchDatabase.writableDatabase
            val values = ContentValues()
            values.put("watchtime", watchTime)
            val db = recentWatchDatabase.database
            if (db != null) {
                // Falls back to "-1" when the preferences or the key are missing, so the update
                // then matches only rows stored under that id.
                val userId = AppPreferences.preferences?.getString("userId", "-1") ?: "-1"
                // A null episode id is passed to the query as the text "null".
                db.update(
                    "table_series_recent_watch",
                    values,
                    "episode_id=? AND userid=?",
                    arrayOf(episodeId.toString(), userId)
                )
            } else {
                -1
            }
        } catch (e: Exception) {
            e.printStackTrace()
            ErrorLogger.log(recentWatchDatabase, e.cause.toString())
            -1
        }
    }
}
