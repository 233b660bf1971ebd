/*
 * Sets the stored watch time of one stream for the current user in the recent-watches table and
 * returns the number of updated rows. It returns -1 when no writable database is available or the
 * update throws. The final result is logged in every case that reaches the try block.
 */
package app.repository

import android.content.ContentValues
import app.parental.AppPreferences
import app.logging.ErrorLogger

class UpdateWatchTime(
    private val repository: AppRepository,
    private val streamId: String,
    private val watchTime: Long
) {
     suspend operator fun invoke(): Int {
        val recentWatchDatabase = repository.recentWatchDatabase
        // Opened before the try block, so an exception here is not caught or logged by this
        // method.
        recentWatchDatabase.database = recentWatchDatabase.writableDatabase
        // Zero after the update means it ran but found no row with this stream id and user id.
        var result = -1
        try {
            val values = ContentValues()
            values.put("watchtime", watchTime)
            val db = recentWatchDatabase.database
            if (db != null) {
                // Falls back to "-1" when the preferences or the key are missing.
                val userId = AppPreferences.preferences?.getString("userId", "-1") ?: "-1"
                result = db.update(
                    "table_recent_watches",
                    values,
                    "stream_id=? AND userid=?",
                    arrayOf(streamId, userId)
                )
            }
        } catch (e: Exception) {
            e.printStackTrace()
            ErrorLogger.log(recentWatchDatabase, e.cause.toString())
        } finally {
            // The result stays -1 when the update failed
            ErrorLogger.log(recentWatchDatabase, "Update recent watch Time in Recent watch table result->$result")
        }
        return result
    }
}
