/*
 * Recreates the back-drop table in the stream database. It drops the table, which discards every
 * stored row, and creates it again empty with a fixed set of text columns. Failures are printed
 * and logged, and nothing is returned.
 */
package app.repository

import app.logging.ErrorLogger

class DropBackDropTable(
    private val repository: AppRepository
) {
     suspend operator fun invoke() {
        val streamDatabase = repository.streamDatabase
        try {
            val writableDatabase = streamDatabase.writableDatabase
            streamDatabase.database = writableDatabase
            // With no writable handle, nothing is dropped or created.
            if (writableDatabase != null) {
                writableDatabase.execSQL("DROP TABLE IF EXISTS table_back_drop")
                // Runs after the drop, so the columns listed here replace any older layout of the
                // table.
                writableDatabase.execSQL("CREATE TABLE IF NOT EXISTS table_back_drop(id INTEGER PRIMARY KEY,num TEXT,userid TEXT,name TEXT,stream_type TEXT,stream_id TEXT,series_id TEXT,last_modified TEXT,stream_icon TEXT,added TEXT,category_id TEXT,category_name TEXT,container_extension TEXT,plot TEXT,casts TEXT,director TEXT,genre TEXT,releaseDate TEXT,rating TEXT,rating_based_star TEXT,youtube_trailer TEXT,actors TEXT,cover TEXT,cover_big TEXT,movie_image TEXT,backdrop_path TEXT,description TEXT,epg_channel_id TEXT,tv_archive TEXT ,duration TEXT)")
            }
        } catch (e: Exception) {
            e.printStackTrace()
            ErrorLogger.log(streamDatabase, e.cause.toString())
        }
    }
}
