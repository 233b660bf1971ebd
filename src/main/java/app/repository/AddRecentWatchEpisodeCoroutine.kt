/*
 * Writes one watched episode into table_series_recent_watch inside a transaction, tagged with the
 * userId held in AppPreferences. execute returns the row id from the insert. It returns -1 when
 * the database handle is null, when the insert fails, or when an exception is caught.
 */
package app.repository

import app.parental.AppPreferences
import app.parental.RecentWatchDbHelper
import com.player.devplayer.models.EpisodeSeasonModel
import app.logging.ErrorLogger

class AddRecentWatchEpisodeCoroutine(private val repository: AppRepository,
                                     private val model: EpisodeSeasonModel)
{
    fun execute(): Long {
        // Stays -1 unless the insert hands back a row id.
        var d: Long = -1
        repository.recentWatchDatabase.let {
            it.database = it.writableDatabase
            it.database?.beginTransaction()
            try {

                val contentValues =
                    RecentWatchDbHelper.episodeToValues(
                        model = model,
                        userId = AppPreferences.preferences?.getString("userId", "-1") ?: "-1")

                d = it.database?.insert(
                    "table_series_recent_watch",
                    null,
                    contentValues
                ) ?: -1
                it.database?.setTransactionSuccessful()
            } catch (e: Exception) {
                e.printStackTrace()
                ErrorLogger.log(it, e.cause.toString())
            } finally {
                // Runs in finally, so it follows both the committed path and the failed path.
                it.finishTransaction()
            }
        }
        return d
    }
}
