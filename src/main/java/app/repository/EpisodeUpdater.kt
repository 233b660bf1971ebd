/*
 * Writes a new episode id and season into one series' recent-watch row for the current user. It
 * returns the number of rows updated, or -1 on failure. The user id comes from AppPreferences and
 * falls back to "-1" when the preferences or the key are missing.
 */
package app.repository

import android.content.ContentValues
import app.parental.AppPreferences
import app.logging.ErrorLogger

class EpisodeUpdater(
    private val repository: AppRepository,
    private val episodeId: Int?,
    private val season: Int,
    private val seriesId: String
) {

    suspend fun update(): Int {
        var result = -1
        val recentWatchDatabase = repository.recentWatchDatabase
        // The handle must be opened before the update. A null handle makes the update yield -1.
        recentWatchDatabase.database = recentWatchDatabase.writableDatabase

        try {
            val contentValues = ContentValues()
            contentValues.put("episode_id", episodeId)
            contentValues.put("season", season)

            result = recentWatchDatabase.database?.update(
                "table_recent_watches",
                contentValues, "series_id=? AND userid=?",
                arrayOf(
                    seriesId,
                    AppPreferences.preferences?.getString("userId", "-1") ?: "-1"
                )
            ) ?: -1

        } catch (e: Exception) {
            e.printStackTrace()
            ErrorLogger.log(recentWatchDatabase, e.cause.toString())
            result = -1
        } finally {
            // This runs on success and failure alike, so every attempt is logged with its result.
            ErrorLogger.log(recentWatchDatabase, "Update Episode in Recent watch table result->$result")
        }
        return result
    }
}
