/*
 * Reads the recent-watch rows for the movie and live backup into a list, then runs that list
 * through the recent-watch database's unlocked filter and passes it to PlaylistExporter under the
 * "recent_watch_movie" key. The cursor is closed in finally before the export runs.
 */
package app.repository

import android.database.Cursor
import app.logging.ErrorLogger
import app.parental.AppPreferences
import app.parental.RecentWatchDbHelper
import com.player.devplayer.models.StreamDataModel
import org.json.JSONArray

// ─── BACKUP: RECENT MOVIES & LIVE ────────────────────────────────────────────
suspend fun BackUpRepository.backUpRecentMovieLive(): JSONArray? {
    val streamType = "all"
    var recentWatches = ArrayList<StreamDataModel>()
    // With streamType fixed to "all", the query takes every user's rows, newest id first.
    val allRecentWatchQuery = if (streamType == "all")
        "SELECT * FROM table_recent_watches ORDER BY id DESC"
    else
        "SELECT * FROM table_recent_watches WHERE userid='${AppPreferences.preferences?.getString("userId", "-1") ?: "-1"}' AND stream_type='$streamType' ORDER BY id DESC"
    var cursor: Cursor? = null
    try {
        recentWatchDatabase.database = recentWatchDatabase.readableDatabase
        cursor = recentWatchDatabase.database?.rawQuery(allRecentWatchQuery, null)
        if (cursor?.moveToFirst() == true) {
            do {
                recentWatches.add(RecentWatchDbHelper.streamFromCursor(cursor))
            } while (cursor.moveToNext())
        }
        recentWatches = recentWatchDatabase.filterUnlocked(streamType, recentWatches)
    } catch (e: Exception) {
        e.printStackTrace()
        // Errors are logged and not rethrown. If the read or the filter throws, the list as it
        // stood at that point, which may be unfiltered, still goes to the exporter.
        ErrorLogger.log(recentWatchDatabase, "${e.message}")
    } finally {
        cursor?.close()
    }
    return playlist.PlaylistExporter.toJsonArray("recent_watch_movie", recentWatches)
}
