/*
 * Stores a watched stream as a recent-watch row: addRecentWatchItem switches to the dispatcher
 * held by DispatcherHolder, builds row values from the stream and the saved user id, inserts them
 * and logs the outcome through ErrorLogger.
 */
package app.repository

import app.logging.ErrorLogger
import app.parental.AppPreferences
import app.parental.DownloadsDatabase
import app.parental.EpgDatabase
import app.parental.ParentalControlDatabase
import app.parental.RecentWatchDbHelper
import app.parental.StreamDatabase
import app.scheduling.DispatcherHolder
import com.player.devplayer.models.StreamDataModel
import kotlinx.coroutines.withContext
import playlist.PlaylistHelper
import playlist.ToastHelper

/**
 * The local-data repository: stream, recent-watch, parental and EPG databases with the playlist
 * helper and the IO dispatcher. StreamRepository is the same repository built without the downloads
 * database.
 */
open class AppRepository(
    val streamDatabase: StreamDatabase,
    val recentWatchDatabase: RecentWatchDbHelper,
    val parentDatabase: ParentalControlDatabase,
    downloadsDataBase: DownloadsDatabase?,
    val epgDatabase: EpgDatabase,
    val huLibrary: PlaylistHelper,
    val dispatchers: DispatcherHolder,
    toastMaker: ToastHelper,
) {
    suspend fun addRecentWatchItem(model: StreamDataModel?): Long =
        withContext(dispatchers.dispatcher) {
            // Stays -1 when the model is null, the database field is null or an exception is
            // thrown, so callers get -1 for every failed path.
            var result = -1L
            try {
                model?.let {
                    // The insert below goes through the helper's database field, so that field is
                    // set to the writable database first.
                    recentWatchDatabase.database = recentWatchDatabase.writableDatabase
                    val userName = AppPreferences.preferences?.getString("userId", "-1") ?: "-1"
                    val updateValues = RecentWatchDbHelper.streamToValues(it, userName)
                    result =
                        recentWatchDatabase.database?.insert("table_recent_watches", null, updateValues) ?: -1L
                }
            } catch (e: Exception) {
                e.printStackTrace()
                ErrorLogger.log(recentWatchDatabase, e.cause.toString())
            } finally {
                // Runs after success and failure alike, so each call logs its result.
                ErrorLogger.log(recentWatchDatabase, "Data added in Recent watch table result->$result")
            }
            result
        }
}
