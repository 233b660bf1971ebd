/*
 * Produces the backup array for recently watched series episodes. Rows from
 * table_series_recent_watch are turned into episodes by RecentWatchDbHelper.episodeFromCursor, and
 * the cursor is closed. Only after that is each episode mapped to a JSONObject with fixed
 * snake_case keys. No lock filter is applied here.
 */
package app.repository

import android.database.Cursor
import android.util.Log
import app.parental.AppPreferences
import app.parental.RecentWatchDbHelper
import com.player.devplayer.models.EpisodeSeasonModel
import org.json.JSONArray
import org.json.JSONObject

// ─── BACKUP: RECENT SERIES ───────────────────────────────────────────────────
suspend fun BackUpRepository.backUpRecentSeries(): JSONArray? {
    val streamType = "all"
    val recentSeries   = ArrayList<EpisodeSeasonModel>()
    var cursor: Cursor? = null
    // streamType is "all", so every user's episodes are selected, highest id first, and the array
    // keeps that order.
    val allRecentSeriesQuery = if (streamType == "all")
        "SELECT * FROM table_series_recent_watch ORDER BY id DESC"
    else
        "SELECT * FROM table_series_recent_watch WHERE userid='${AppPreferences.preferences?.getString("userId", "-1") ?: "-1"}' ORDER BY id DESC"
    Log.i("query", "Recent Watch $allRecentSeriesQuery")
    try {
        recentWatchDatabase.database = recentWatchDatabase.writableDatabase
        cursor = recentWatchDatabase.database?.rawQuery(allRecentSeriesQuery, null)
        if (cursor?.moveToFirst() == true) {
            do {
                recentSeries.add(RecentWatchDbHelper.episodeFromCursor(cursor))
            } while (cursor.moveToNext())
        }
    } catch (e: Exception) {
        // Errors are only printed, and episodes read before the failure are still exported.
        e.printStackTrace()
    } finally {
        cursor?.close()
    }
    var seriesArray: JSONArray? = null
    // If no rows were read, the function returns null rather than an empty array.
    if (recentSeries.isNotEmpty()) {
        seriesArray = JSONArray()
        for (series in recentSeries) {
            val seriesObject = JSONObject()
            // Some keys differ from the model's field names: "id" carries episodeId, and "casts"
            // below carries cast.
            seriesObject.put("id",                  series.episodeId)
            seriesObject.put("userid",              series.userId)
            seriesObject.put("name",                series.name)
            seriesObject.put("title",               series.title)
            seriesObject.put("series_id",           series.seriesId)
            seriesObject.put("stream_icon",         series.streamIcon)
            seriesObject.put("movie_image",         series.movieImage)
            seriesObject.put("added",               series.added)
            seriesObject.put("category_id",         series.categoryId)
            seriesObject.put("container_extension", series.containerExtension)
            seriesObject.put("plot",                series.plot)
            seriesObject.put("casts",               series.cast)
            seriesObject.put("releasedate",         series.releaseDate)
            seriesObject.put("rating",              series.rating)
            seriesObject.put("backdrop_path",       series.backdropPath)
            // In org.json, put with a null value removes the mapping, so "description" never
            // appears. Any other field whose value is null is dropped the same way.
            seriesObject.put("description",         null as String?)
            seriesObject.put("duration",            series.duration)
            seriesObject.put("watchtime",           series.watchTime)
            seriesObject.put("season",              series.seasonNumber)
            seriesArray.put(seriesObject)
        }
    }
    return seriesArray
}
