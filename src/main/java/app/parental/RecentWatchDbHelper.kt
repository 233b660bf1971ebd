/*
 * Keeps a per-user history of watched streams in a local SQLite file and converts rows to and from
 * the app's stream and episode models. One table holds streams and series, and another holds
 * single series episodes keyed by episode id. Most queries take the current user from the userId
 * preference, falling back to -1, so other users' rows stay out of results; the 'all' listing is
 * the exception. Each method gets a fresh handle from the helper and stores it in database, which
 * finishTransaction and resetTables then reuse. Listings pass through filterUnlocked, which
 * removes entries in categories that the parental repository returns for that type.
 */
package app.parental

import android.annotation.SuppressLint
import android.content.ContentValues
import android.content.Context
import android.database.Cursor
import android.database.sqlite.SQLiteDatabase
import android.database.sqlite.SQLiteOpenHelper
import android.util.Log
import app.helpers.CacheManager
import app.logging.ErrorLogger
import com.player.devplayer.models.CategoryModel
import com.player.devplayer.models.EpisodeSeasonModel
import com.player.devplayer.models.StreamDataModel
import java.util.ArrayList

/**
 * Schema version 2: opening a file stored at a lower version runs onUpgrade, which rebuilds the
 * tables empty. filterRepository supplies the category lists that filterUnlocked removes.
 */
class RecentWatchDbHelper(context: Context?, val filterRepository: ParentalControlDatabase) :
    SQLiteOpenHelper(context, "recent_watch_database.db", null, 2) {
    /**
     * Last handle stored by any method; it is shared state, so a call can find the handle an
     * earlier call left here.
     */
    var database: SQLiteDatabase? = null

    /**
     * Ends a transaction only if one is open on the stored handle, and does nothing otherwise.
     * Ending it without setTransactionSuccessful having been called rolls the transaction back.
     */
    fun finishTransaction() {
        val db = this.database
        if (db != null && db.inTransaction()) {
            db.endTransaction()
        }
    }

    /**
     * Reports whether the current user has a row for watchId in table_recent_watches. Series are
     * looked up by series_id and every other type by stream_id. A null watchId is bound as the
     * text 'null'. Any failure is logged and reads as false.
     */
    fun hasRecentWatch(watchId: String?, type: String?): Boolean {
        var cursor: Cursor? = null
        try {
            this.database = this.readableDatabase
            val userId = AppPreferences.preferences?.getString("userId", "-1") ?: "-1"
            val sql = if (type == "series") {
                "SELECT *FROM table_recent_watches WHERE series_id=? AND userid=?"
            } else {
                "SELECT *FROM table_recent_watches WHERE stream_id=? AND userid=?"
            }
            cursor = this.database?.rawQuery(sql, arrayOf(watchId.toString(), userId))
            // Only the row count matters; the finally block closes the cursor even on this early
            // return.
            return (cursor?.count ?: 0) > 0
        } catch (e: Exception) {
            e.printStackTrace()
            ErrorLogger.log(this, e.cause.toString())
            return false
        } finally {
            cursor?.close()
        }
    }

    /**
     * Checks table_series_recent_watch for the current user's row with this episode_id; a null
     * episodeId is bound as 'null', and any error returns false.
     */
    fun hasSeriesEpisode(episodeId: Int?): Boolean {
        var cursor: Cursor? = null
        try {
            this.database = this.writableDatabase
            val userId = AppPreferences.preferences?.getString("userId", "-1") ?: "-1"
            val sql = "SELECT *FROM table_series_recent_watch WHERE episode_id=? AND userid=?"
            Log.i("query", " $sql")
            cursor = this.database?.rawQuery(sql, arrayOf(episodeId.toString(), userId))
            return (cursor?.count ?: 0) > 0
        } catch (e: Exception) {
            e.printStackTrace()
            ErrorLogger.log(this, e.cause.toString())
            return false
        } finally {
            cursor?.close()
        }
    }

    /**
     * The type 'recent_watch_series' or 'series' deletes by series_id and any other type by
     * stream_id, always in table_recent_watches and only for the current user. The result is the
     * deleted row count: 0 when nothing matched, or -1 when no handle was available or an error
     * occurred.
     */
    fun deleteRecentWatch(watchId: String?, type: String?): Int {
        try {
            this.database = this.writableDatabase
            val value = if (type == "recent_watch_series" || type == "series") "series_id" else "stream_id"
            return database?.let {
                val userId = AppPreferences.preferences?.getString("userId", "-1") ?: "-1"
                it.delete("table_recent_watches", "$value=? AND userid=?", arrayOf(watchId.toString(), userId))
            } ?: -1
        } catch (e: Exception) {
            e.printStackTrace()
            ErrorLogger.log(this, e.cause.toString())
            return -1
        }
    }

    /**
     * Clears one user's history for a type and returns true when at least one row was removed. The
     * handle is opened before the try, so a failure to open reaches the caller instead of
     * returning false.
     */
    fun deleteByType(type: String, userId: String?): Boolean {
        this.database = this.writableDatabase
        var rows = 0
        try {
            val db = this.database
            // live and movie remove only rows of that stream_type, while series checks
            // CacheManager.storesSeriesInRecentWatches() to pick between the stream table and the
            // episode table.
            if (type == "live" || type == "movie") {
                rows =
                    db?.delete("table_recent_watches", "userid = ? AND stream_type=?", arrayOf(userId.toString(), type))
                        ?: -1
            } else if (type == "series") {
                if (CacheManager.storesSeriesInRecentWatches()) {
                    rows =
                        db?.delete("table_recent_watches", "userid = ? AND stream_type=?", arrayOf(userId.toString(), type))
                            ?: -1
                } else {
                    rows = db?.delete("table_series_recent_watch", "userid = ?", arrayOf(userId.toString())) ?: -1
                }
            } else {
                // Any other type clears both tables, and both counts are added up: 3 stream rows
                // and 0 episode rows still give true. A missing handle adds 0 here instead of -1.
                rows = db?.delete("table_recent_watches", "userid = ?", arrayOf(userId.toString())) ?: 0
                rows += db?.delete("table_series_recent_watch", "userid = ?", arrayOf(userId.toString())) ?: 0
            }
            // A -1 from a missing handle in the branches above also makes the result false.
            return rows > 0
        } catch (e: Exception) {
            e.printStackTrace()
            ErrorLogger.log(this, e.cause.toString())
            return false
        }
    }

    /**
     * Drops the stream table, the episode table and a third table that onCreate never creates,
     * then recreates the first two empty through onCreate. Errors are logged and not rethrown.
     */
    fun resetTables() {
        try {
            // An open handle, such as the one onUpgrade hands in, is reused rather than reopened.
            val db = this.database?.takeIf { it.isOpen && !it.isReadOnly } ?: this.writableDatabase
            this.database = db
            if (db != null) {
                db.execSQL("DROP TABLE IF EXISTS table_recent_watches")
                db.execSQL("DROP TABLE IF EXISTS table_series_recent_watch")
                db.execSQL("DROP TABLE IF EXISTS table_series_recent_watch_without_episode")
                this.onCreate(db)
            }
        } catch (e: Exception) {
            e.printStackTrace()
            ErrorLogger.log(this, e.cause.toString())
        }
    }

    /**
     * Lists rows of table_recent_watches with the newest first, ordered by the autoincrement id.
     * The type 'all' reads every user's rows with no bound arguments; any other type is matched on
     * stream_type for the current user.
     */
    fun getRecentWatches(type: String): ArrayList<StreamDataModel> {
        var args: Array<String>? = null
        val sql = if (type == "all") {
            "SELECT * FROM table_recent_watches ORDER BY id DESC"
        } else {
            val userId = AppPreferences.preferences?.getString("userId", "-1") ?: "-1"
            args = arrayOf(userId, type)
            "SELECT * FROM table_recent_watches WHERE userid=? AND stream_type=? ORDER BY id DESC"
        }
        var list = ArrayList<StreamDataModel>()
        var cursor: Cursor? = null
        try {
            val db = this.writableDatabase
            this.database = db
            if (db != null) {
                cursor = db.rawQuery(sql, args)
            }
            // moveToFirst is false on an empty result, which leaves the list empty.
            if (cursor != null && cursor.moveToFirst()) {
                do {
                    list.add(streamFromCursor(cursor))
                } while (cursor.moveToNext())
            }
            // If an error happens earlier, this step is skipped and the rows read so far come back
            // unfiltered. With 'all', the repository is asked for categories of type 'all'.
            list = filterUnlocked(type, list)
        } catch (e: Exception) {
            e.printStackTrace()
            ErrorLogger.log(this, e.cause.toString())
        } finally {
            cursor?.close()
        }
        return list
    }

    /**
     * IF NOT EXISTS lets resetTables call this too and leaves existing tables and rows alone. The
     * episode table's primary key is episode_id alone, so an episode id can have only one row
     * whatever its userid. Errors are only printed.
     */
    override fun onCreate(db: SQLiteDatabase) {
        try {
            db.execSQL("CREATE TABLE IF NOT EXISTS table_recent_watches(id INTEGER PRIMARY KEY AUTOINCREMENT,num TEXT,userid TEXT,name TEXT,stream_type TEXT,stream_id TEXT NOT NULL,series_id TEXT,last_modified TEXT,stream_icon TEXT,added TEXT,category_id TEXT,category_name TEXT,container_extension TEXT,plot TEXT,casts TEXT,director TEXT,genre TEXT,releaseDate TEXT,rating TEXT,rating_based_star TEXT,youtube_trailer TEXT,actors TEXT,cover TEXT,cover_big TEXT,movie_image TEXT,backdrop_path TEXT,description TEXT,epg_channel_id TEXT,tv_archive TEXT ,watchtime TEXT ,episode_id TEXT ,season TEXT,duration TEXT)")
            db.execSQL("CREATE TABLE IF NOT EXISTS table_series_recent_watch(id INTEGER ,episode_id TEXT PRIMARY KEY,userid TEXT,name TEXT,title TEXT,stream_icon TEXT,added TEXT,container_extension TEXT,plot TEXT,casts TEXT,season TEXT,director TEXT,genre TEXT,releaseDate TEXT,rating TEXT,movie_image TEXT,backdrop_path TEXT,watchtime TEXT,duration TEXT)")
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun onUpgrade(db: SQLiteDatabase, oldVersion: Int, newVersion: Int) {
        // Upgrades from versions before 2 go to resetTables, which drops the tables on the given
        // handle instead of migrating their rows.
        if (oldVersion < 2) {
            // Upgrades from version 2 or later leave the tables as they are.
            try {
                this.database = db
                this.resetTables()
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    // Drops entries whose category is in the repository's category list for this type
    fun filterUnlocked(type: String, list: ArrayList<StreamDataModel>): ArrayList<StreamDataModel> {
        var list = list
        // An empty input returns a new empty list without asking the repository. Otherwise, the
        // same list comes back if no categories are returned or the lookup throws.
        if (!list.isEmpty()) {
            try {
                val lockCategories: ArrayList<CategoryModel> = filterRepository.getCategories(type, false)
                if (!lockCategories.isEmpty()) {
                    // Removals go to a copy so the loop never changes the list it iterates. For
                    // example, entries in categories 5, 7 and 5 with category 5 returned leave
                    // only the entry in category 7.
                    val temp = ArrayList<StreamDataModel>(list)
                    for (locked in lockCategories) {
                        for (model in list) {
                            if (locked.categoryId == model.categoryId) {
                                temp.remove(model)
                            }
                        }
                    }
                    list = temp
                }
            } catch (e: Exception) {
                e.printStackTrace()
                // A failure here is logged with the type and the exception message, and filtering
                // is skipped.
                ErrorLogger.log("Filter unlock list of  $type", e.message.toString())
            }
            return list
        }
        return ArrayList()
    }

    companion object {
        const val ZERO = 0

        @SuppressLint("Range")
        @JvmStatic
        fun streamFromCursor(cursor: Cursor): StreamDataModel {
            val stream = StreamDataModel()
            stream.num = CacheManager.parseInt(cursor.getString(cursor.getColumnIndex("num")))
            stream.name = cursor.getString(cursor.getColumnIndex("name"))
            stream.streamType = cursor.getString(cursor.getColumnIndex("stream_type"))
            // Null ids and userid become empty strings, while the other text columns stay null
            // when empty.
            stream.streamId = cursor.getString(cursor.getColumnIndex("stream_id")) ?: ""
            stream.seriesId = cursor.getString(cursor.getColumnIndex("series_id")) ?: ""
            stream.streamIcon = cursor.getString(cursor.getColumnIndex("stream_icon"))
            stream.added = cursor.getString(cursor.getColumnIndex("added"))
            stream.categoryId = cursor.getString(cursor.getColumnIndex("category_id"))
            stream.containerExtension = cursor.getString(cursor.getColumnIndex("container_extension"))
            stream.actors = cursor.getString(cursor.getColumnIndex("actors"))
            stream.cast = cursor.getString(cursor.getColumnIndex("casts"))
            stream.duration = cursor.getString(cursor.getColumnIndex("duration"))
            stream.director = cursor.getString(cursor.getColumnIndex("director"))
            stream.plot = cursor.getString(cursor.getColumnIndex("plot"))
            stream.youtubeTrailer = cursor.getString(cursor.getColumnIndex("youtube_trailer"))
            stream.extraInfo = cursor.getString(cursor.getColumnIndex("backdrop_path"))
            stream.genre = cursor.getString(cursor.getColumnIndex("genre"))
            // packageName does not come from the row; it joins two values read from
            // AppPreferences2, each with its own default when the preferences or the key is
            // missing.
            stream.packageName = (AppPreferences2.preferences?.getString("startPart", "com.") ?: "com.") +
                (AppPreferences2.preferences?.getString("endPart", "fenbetix") ?: "fenbetix")
            stream.releaseDate = cursor.getString(cursor.getColumnIndex("releaseDate"))
            stream.rating = cursor.getString(cursor.getColumnIndex("rating"))
            stream.cover = cursor.getString(cursor.getColumnIndex("cover"))
            stream.coverBig = cursor.getString(cursor.getColumnIndex("cover_big"))
            stream.categoryName = cursor.getString(cursor.getColumnIndex("category_name"))
            stream.movieImage = cursor.getString(cursor.getColumnIndex("movie_image"))
            stream.categoryName = cursor.getString(cursor.getColumnIndex("category_name"))
            stream.epgChannelId = cursor.getString(cursor.getColumnIndex("epg_channel_id"))
            stream.tvArchive = cursor.getString(cursor.getColumnIndex("tv_archive"))
            stream.watchtime = cursor.getString(cursor.getColumnIndex("watchtime"))
            stream.userId = cursor.getString(cursor.getColumnIndex("userid")) ?: ""
            // extraCount1 and extraCount2 carry episode_id and season, the same pairing that
            // streamToValues writes.
            stream.extraCount1 = CacheManager.parseInt(cursor.getString(cursor.getColumnIndex("episode_id")))
            stream.extraCount2 = CacheManager.parseInt(cursor.getString(cursor.getColumnIndex("season")))
            return stream
        }

        /**
         * Builds a table_recent_watches row from a model, with the user id passed in rather than
         * read from preferences. A missing categoryId is stored as '-2', and a missing streamType
         * as 'movie', so such an entry shows up in the movie listing. last_modified, description
         * and rating_based_star are written here but streamFromCursor never reads them back.
         */
        fun streamToValues(model: StreamDataModel, userId: String?): ContentValues {
            val values = ContentValues()
            values.put("num", model.num)
            values.put("name", model.name)
            values.put("stream_id", model.streamId)
            values.put("series_id", model.seriesId)
            values.put("stream_icon", model.streamIcon)
            values.put("added", model.added)
            values.put("plot", model.plot)
            values.put("casts", model.cast)
            values.put("director", model.director)
            values.put("genre", model.genre)
            values.put("releaseDate", model.releaseDate)
            values.put("rating", model.rating)
            values.put("rating_based_star", model.rating5Based)
            values.put("youtube_trailer", model.youtubeTrailer)
            values.put("actors", model.actors)
            values.put("cover", model.cover)
            values.put("cover_big", model.coverBig)
            values.put("description", model.description)
            values.put("duration", model.duration)
            values.put("backdrop_path", model.extraInfo)
            values.put("last_modified", model.lastModified)
            values.put("movie_image", model.movieImage)
            values.put("userid", userId)
            values.put("epg_channel_id", model.epgChannelId)
            values.put("category_name", model.categoryName)
            values.put("tv_archive", model.tvArchive)
            values.put("episode_id", model.extraCount1)
            values.put("season", model.extraCount2)
            values.put("container_extension", model.containerExtension)
            values.put("category_id", model.categoryId ?: "-2")
            values.put("stream_type", model.streamType ?: "movie")
            values.put("watchtime", model.watchtime)
            return values
        }

        @SuppressLint("Range")
        fun episodeFromCursor(cursor: Cursor): EpisodeSeasonModel {
            val episode = EpisodeSeasonModel()
            episode.name = cursor.getString(cursor.getColumnIndex("name"))
            episode.added = cursor.getString(cursor.getColumnIndex("added"))
            episode.containerExtension = cursor.getString(cursor.getColumnIndex("container_extension"))
            episode.cast = cursor.getString(cursor.getColumnIndex("casts"))
            episode.duration = cursor.getString(cursor.getColumnIndex("duration"))
            episode.plot = cursor.getString(cursor.getColumnIndex("plot"))
            episode.backdropPath = cursor.getString(cursor.getColumnIndex("backdrop_path"))
            episode.releaseDate = cursor.getString(cursor.getColumnIndex("releaseDate"))
            episode.rating = cursor.getString(cursor.getColumnIndex("rating"))
            episode.movieImage = cursor.getString(cursor.getColumnIndex("movie_image"))
            episode.streamIcon = cursor.getString(cursor.getColumnIndex("stream_icon"))
            episode.title = cursor.getString(cursor.getColumnIndex("title"))
            episode.seasonNumber = CacheManager.parseInt(cursor.getString(cursor.getColumnIndex("season")))
            episode.episodeId = CacheManager.parseInt(cursor.getString(cursor.getColumnIndex("episode_id")))
            episode.watchTime = CacheManager.parseLong(cursor.getString(cursor.getColumnIndex("watchtime")))
            episode.userId = cursor.getString(cursor.getColumnIndex("userid"))
            return episode
        }

        /**
         * Builds a row for the episode table, where episode_id is the primary key, so inserting
         * the same id again conflicts unless the caller picks a conflict rule. A null streamIcon
         * is stored as an empty string, the only field given a default here.
         */
        fun episodeToValues(model: EpisodeSeasonModel, userId: String): ContentValues {
            val values = ContentValues()
            values.put("name", model.name)
            values.put("episode_id", model.episodeId)
            values.put("stream_icon", model.streamIcon ?: "")
            values.put("added", model.added)
            values.put("plot", model.plot)
            values.put("casts", model.cast)
            values.put("releaseDate", model.releaseDate)
            values.put("rating", model.rating)
            values.put("duration", model.duration)
            values.put("backdrop_path", model.backdropPath)
            values.put("movie_image", model.movieImage)
            values.put("userid", userId)
            values.put("season", model.seasonNumber)
            values.put("title", model.title)
            values.put("watchtime", model.watchTime)
            values.put("container_extension", model.containerExtension)
            return values
        }
    }
}
