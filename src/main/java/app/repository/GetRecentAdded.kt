/*
 * Loads up to ten recently added streams. When type is "series" it reads the series table by
 * last_modified, and otherwise the movies table by added, newest first. Each row goes through
 * StreamDatabase.cursorToStream with the same type, and the writeEnabled check below decides what
 * is kept.
 */
package app.repository

import android.database.Cursor
import android.database.sqlite.SQLiteFullException
import app.logging.ErrorLogger
import app.parental.StreamDatabase
import com.player.devplayer.models.StreamDataModel

// ─── GET RECENTLY ADDED ──────────────────────────────────────────────────────
suspend fun AppRepository.getRecentAdded(type: String): ArrayList<StreamDataModel> {
    var cursor: Cursor? = null
    var list = ArrayList<StreamDataModel>()
    try {
        streamDatabase.database = streamDatabase.writableDatabase
        // Any type other than "series" reads table_movies_stream.
        val query = if (type == "series")
            "SELECT * FROM table_series_stream ORDER BY last_modified DESC LIMIT 10"
        else
            "SELECT * FROM table_movies_stream ORDER BY added DESC LIMIT 10"
        cursor = streamDatabase.database?.rawQuery(query, null)
        if (cursor != null && cursor.moveToFirst()) {
            do {
                list.add(StreamDatabase.cursorToStream(cursor, type))
            } while (cursor.moveToNext())
        }
        // While the stream database's writeEnabled is false the result is emptied. Only non-empty movie lists are filtered
        // for locked streams.
        if (streamDatabase.writeEnabled) {
            if (list.isNotEmpty() && type == "movie")
                list = streamDatabase.filterLockedStreams(type, list)
        } else list.clear()
    } catch (e: SQLiteFullException) {
        // Both handlers only log. The list keeps any rows added before the exception and is still
        // returned, so the query never throws to the caller.
        e.printStackTrace(); ErrorLogger.log(streamDatabase, "${e.cause}")
    } catch (e: Exception) {
        e.printStackTrace(); ErrorLogger.log(streamDatabase, "${e.cause}")
    } finally {
        cursor?.close()
    }
    return list
}
