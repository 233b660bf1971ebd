/*
 * Caches streams and categories in a local SQLite database and serves them back with
 * parental-control filtering. The bulk writers addAllStreamData and addAllCategories open the
 * writable database and run all their inserts inside one transaction. The readers getStreams and
 * getCategories use the same begin, mark-successful and end pattern around a raw query, and both
 * end the transaction through endTransactionSafely in a finally block. Each method stores the
 * handle it uses in the shared database field, and close, endTransactionSafely and dropAllTables
 * reuse that field. Read results can pass through filterLockedStreams or filterLockedCategories,
 * which drop entries whose category id is in the locked list from the ParentalControlDatabase. The
 * writeEnabled flag, set at the end of onCreate, gates the per-category stream inserts and makes
 * getStreams return an empty list when false.
 */
package app.parental

import android.annotation.SuppressLint
import android.content.ContentValues
import android.content.Context
import android.database.Cursor
import android.database.DatabaseUtils
import android.database.sqlite.SQLiteDatabase
import android.database.sqlite.SQLiteFullException
import android.database.sqlite.SQLiteOpenHelper
import android.util.Log
import app.logging.ErrorLogger
import app.helpers.CacheManager
import app.helpers.StringDecoder
import com.player.devplayer.models.CategoryModel
import com.player.devplayer.models.StreamDataModel

/**
 * SQLiteOpenHelper over DATABASE_NAME at DATABASE_VERSION. categoryRepository is consulted only
 * for the locked-category lists used by the two filter methods.
 */
class StreamDatabase(
    val context: Context?, // can be accessed from outside the class using db.context
    val categoryRepository: ParentalControlDatabase
) :
    SQLiteOpenHelper(context, DATABASE_NAME, null, DATABASE_VERSION) {
    /**
     * The last handle obtained by any method, reassigned at the start of most methods and in
     * onCreate, onOpen and onUpgrade. endTransactionSafely and close act on whatever this field
     * holds when they run, so it must still point at the connection whose transaction was begun.
     */
    var database: SQLiteDatabase? = null
    /**
     * Starts true and is reassigned only in onCreate, which runs on first creation and from
     * dropAllTables and dropLegacyTables. An instance whose database already existed keeps true.
     */
    var writeEnabled = true

    /**
     * Inserts every model into the table returned by getTableName(streamType), all inside one
     * transaction. Returns true when the last insert returned a positive row id. A null list
     * commits an empty transaction and returns false, because insert stays -1. Any exception skips
     * setTransactionSuccessful, so the finally block rolls every insert back and the method
     * returns false. isForeground decides whether the user id comes from each model or from the
     * stored preference.
     */
    fun addAllStreamData(
        streamType: String,
        streamModels: ArrayList<StreamDataModel>?,
        isForeground: Boolean
    ): Boolean {
        var insert = -1L

        val dbTABLE_NAME = getTableName(streamType)
        database = this.writableDatabase
        database?.beginTransaction()
        try {
            // One ContentValues is reused for every stream. Each key used below is put again on
            // every iteration, so the previous row's values are overwritten, not carried over.
            val values = ContentValues()
            if (streamModels != null) {
                for (stream in streamModels) {
                    values.put(KEY_NUM, stream.num)
                    values.put(KEY_NAME, stream.name)
                    values.put(KEY_STREAM_ID, stream.streamId)
                    values.put(KEY_SERIES_ID, stream.seriesId)
                    values.put(KEY_STREAM_ICON, stream.streamIcon)
                    values.put(KEY_ADDED, stream.added)
                    values.put(KEY_PLOT, stream.plot)
                    values.put(KEY_CAST, stream.cast)
                    values.put(KEY_DIRECTOR, stream.director)
                    values.put(KEY_GENRE, stream.genre)
                    values.put(KEY_RELEASE_DATE, stream.releaseDate)
                    values.put(KEY_RATING, stream.rating)
                    values.put(KEY_RATING_5_BASED, stream.rating5Based)
                    values.put(KEY_YOUTUBE_TRAILER, stream.youtubeTrailer)
                    values.put(KEY_ACTORS, stream.actors)
                    values.put(KEY_COVER, stream.cover)
                    values.put(KEY_COVER_BIG, stream.coverBig)
                    values.put(KEY_DESCRIPTION, stream.description)
                    values.put(KEY_DURATION, stream.duration)
                    values.put(KEY_BACKDROP_PATH, stream.extraInfo)
                    values.put(KEY_LAST_MODIFIED, stream.lastModified)
                    values.put(KEY_MOVIE_IMAGE, stream.movieImage)
                    // In the background the row is stamped with the preference user id. It falls
                    // back to "-1" when the preferences object or the key is missing.
                    values.put(
                        KEY_USER_ID,
                        if (isForeground) stream.userId else AppPreferences.preferences
                            ?.getString(USER_ID, "-1") ?: "-1"
                    )
                    values.put(KEY_EPG_CHANNEL_ID, stream.epgChannelId);
                    values.put(KEY_CONTAINER_EXTENSION, stream.containerExtension);


                    // A stream with no category id gets "-2". The categoryIds loop below may
                    // overwrite this once per category.
                    values.put(KEY_CATEGORY_ID, stream.categoryId ?: "-2")
                    when (dbTABLE_NAME) {
                        DB_TABLE_SERIES_STREAM -> {
                            values.put(KEY_CATEGORY_NAME, stream.categoryName)
                            // Series rows also store seriesId in the stream id column, replacing
                            // the streamId put above, unless CacheManager.isStreamIdSkipped()
                            // returns true.
                            if (!CacheManager.isStreamIdSkipped())
                                values.put(KEY_STREAM_ID, stream.seriesId)
                        }

                        // Only playlist rows carry the playlist category id. Only live rows carry
                        // tv_archive.
                        DB_TABLE_PLAYLIST_STREAM -> {
                            values.put(KEY_CATEGORY_NAME, stream.categoryName)
                            values.put(KEY_PLAYLIST_CATEGORY_ID, stream.playlistCategoryId)
                        }


                        DB_TABLE_LIVE_STREAM -> {
                            values.put(KEY_TV_ARCHIVE, stream.tvArchive)
                        }
                    }


                    // Created live and radio types are stored as "live". Other types keep the
                    // model's own type, and the streamType argument is used only when that is
                    // null. Example: a model typed "radio" is written here with stream_type
                    // "live", then gets a second row with "radio" further down.
                    when (stream.streamType) {
                        "created_live", "radio", "radio_streams" -> {
                            values.put(KEY_STREAM_TYPE, "live");
                        }

                        else -> {
                            values.put(KEY_STREAM_TYPE, stream.streamType ?: streamType)
                        }
                    }
                    // A stream in categories [3, 7] produces two rows that are identical except
                    // for category_id "3" and "7". Empty or null categoryIds gives a single row
                    // with the category id put above.
                    if (stream.categoryIds?.isNotEmpty() == true) {
                        // one row per category the stream belongs to
                        stream.categoryIds?.let {
                            for (cat_id in it) {
                                values.put(KEY_CATEGORY_ID, cat_id.toString())

                                if (writeEnabled) {
                                    insert = database?.insert(dbTABLE_NAME, null, values) ?: -1L
                                }
                            }
                        } ?: run {
                            if (writeEnabled) {
                                insert = database?.insert(dbTABLE_NAME, null, values) ?: -1L
                            }
                        }
                    } else if (writeEnabled) {
                        insert = database?.insert(dbTABLE_NAME, null, values) ?: -1L
                    }

                    // radio streams get an extra row in the radio category
                    if (stream.streamType == "radio" || stream.streamType == "radio_streams") {
                        values.remove(KEY_CATEGORY_ID)
                        values.remove(KEY_STREAM_TYPE)
                        values.put(KEY_CATEGORY_ID, "-6")
                        values.put(KEY_STREAM_TYPE, "radio")
                        insert = database?.insert(dbTABLE_NAME, null, values) ?: -1L
                    }
                }
            }
            // Reached only when no exception escaped the loop. Without it, endTransaction in the
            // finally block rolls back every insert.
            database?.setTransactionSuccessful()
        } catch (e: IllegalStateException) {
            // Each catch logs, reports to ErrorLogger and returns false. The finally block still
            // runs, ending the transaction without commit.
            e.printStackTrace()
            ErrorLogger.log(this, e.cause.toString())
            ErrorLogger.report(e, "StreamDataBase-> addAllStreamData()")
            return false
        }
        catch (e: SQLiteFullException) {
            e.printStackTrace()
            ErrorLogger.log(this, e.cause.toString())
            ErrorLogger.report(e, "StreamDataBase-> addAllStreamData()")
            return false
        } catch (e: Exception) {
            e.printStackTrace()
            ErrorLogger.log(this, e.cause.toString())
            ErrorLogger.report(e, "StreamDataBase-> addAllStreamData()")
            return false
        } finally {
            endTransactionSafely()
        }

        // Only the last insert's row id is checked, so an earlier insert that returned -1 does not
        // change the result.
        return insert > 0
    }

    /**
     * Ends the transaction open on the shared handle, committing only if setTransactionSuccessful
     * was called on it. It does nothing when no transaction is open, so every caller can invoke it
     * from finally. Errors are printed and swallowed, so the finally block never replaces the
     * caller's own return value with an exception.
     */
    fun endTransactionSafely() {
        try {
            val db = database

            if (db != null && db.inTransaction()) {
                db.endTransaction()
            }

        } catch (e: SQLiteFullException) {
            e.printStackTrace()

        } catch (e: Exception){
            e.printStackTrace()
        }
    }



    /**
     * Writes categories in one transaction: "playlist" and "playlist_category" go to the playlist
     * categories table, anything else to the shared categories table. These inserts are not gated
     * by writeEnabled. Returns true when the last insert gave a positive row id, and false for a
     * null list or on any exception.
     */
    fun addAllCategories(
        categoryType: String?,
        categories: ArrayList<CategoryModel>?,
        isForeground: Boolean
    ): Boolean {
        var insert: Long = -1


        val dbTABLE_NAME: String = if (categoryType == "playlist" || categoryType == "playlist_category")
            DB_TABLE_PLAYLIST_CATEGORIES
        else
            DB_Table
        database = this.writableDatabase
        database?.beginTransaction()
        try {
            val values = ContentValues()

            insert = -1
            if (categories != null) {
                for (cat in categories) {
                    values.put(KEY_CATEGORY_ID, cat.categoryId)
                    values.put(KEY_CATEGORY_NAME, cat.categoryName)
                    // Playlist and "xtream code m3u" categories keep each model's own category
                    // type. For any other value the argument itself becomes category_type, for
                    // example "live" on every row, which is what the default branch of
                    // getCategories later matches on.
                    when (categoryType) {
                        "playlist_category", "playlist" -> {
                            values.put(
                                KEY_USER_ID,
                                if (isForeground) cat.userId else AppPreferences.preferences
                                    ?.getString(USER_ID, "-1") ?: "-1"
                            )
                            values.put(KEY_CATEGORY_TYPE, cat.categoryType)
                        }

                        "xtream code m3u" -> {
                            values.put(KEY_CATEGORY_TYPE, cat.categoryType)
                        }

                        else -> values.put(KEY_CATEGORY_TYPE, categoryType)
                    }
                    // In the playlist table category_id is the primary key. A duplicate id makes
                    // SQLiteDatabase.insert return -1 instead of throwing, so that row is skipped
                    // and, if it is the last one, the method returns false.
                    database?.let { insert = it.insert(dbTABLE_NAME, null, values) }
                }
            }
            database?.setTransactionSuccessful()
        } catch (e: IllegalStateException) {
            e.printStackTrace()
            return false
        } catch (e: Exception) {
            e.printStackTrace()
            ErrorLogger.log(this, e.cause.toString())
            return false
        } finally {
            endTransactionSafely()
        }


        // As in addAllStreamData, only the outcome of the final insert decides the result.
        return insert > 0
    }

    /**
     * Closes the cached handle, then lets SQLiteOpenHelper close its own. Synchronized so two
     * threads cannot interleave the two steps.
     */
    @Synchronized
    override fun close() {
        database?.close()
        super.close()
    }

    /**
     * Counts favourite rows that match the stream and the current preference user id. Returns true
     * when the count is above zero, and false when nothing matches or any exception occurs. Under
     * API login, series match on series_id using the model's seriesId. M3U series and all other
     * types match on stream_id. Example: a series with streamId "10" and seriesId "55" under API
     * login binds series_id = "55". A null model or id binds the literal string "null".
     */
    fun isFavourite(streamDataModel: StreamDataModel?): Boolean {
        val current_user_id = AppPreferences.preferences
            ?.getString(USER_ID, "-1") ?: "-1"

        var idValue: String? = streamDataModel?.streamId
        val selectQuery: String = when (streamDataModel?.streamType) {
            "series" -> {
                val loginType =
                    AppPreferences.preferences?.getString(LOGIN_TYPE, LOGIN_TYPE_API) ?: LOGIN_TYPE_API
                if (loginType == LOGIN_TYPE_M3U) {
                    "SELECT COUNT(*) FROM " + getTableName("favourite") + " WHERE " + KEY_STREAM_ID + "=?" + " AND " + KEY_USER_ID + "=?" + " LIMIT 1"
                } else {
                    idValue = streamDataModel?.seriesId
                    "SELECT COUNT(*) FROM " + getTableName("favourite") + " WHERE " + KEY_SERIES_ID + "=?" + " AND " + KEY_USER_ID + "=?" + " LIMIT 1"
                }
            }

            else -> {
                "SELECT COUNT(*) FROM " + getTableName("favourite") + " WHERE " + KEY_STREAM_ID + "=?" + " AND " + KEY_USER_ID + "=?" + " LIMIT 1"
            }
        }

        try {
            // Stored in the shared field as well, so a later close or endTransactionSafely acts on
            // this handle.
            val db = writableDatabase
            database = db
            val count = DatabaseUtils.longForQuery(
                db,
                selectQuery,
                arrayOf(idValue.toString(), current_user_id)
            )
            if (count.toInt() > 0) return true
        } catch (e: IllegalStateException) {
            e.printStackTrace()
            ErrorLogger.log(this, e.cause.toString())
        } catch (e: Exception) {
            e.printStackTrace()
            ErrorLogger.log(this, e.cause.toString())
        }


        return false

    }

    /**
     * Every statement uses IF NOT EXISTS, so this method can be rerun by dropAllTables and
     * dropLegacyTables after they drop only some tables. It also assigns the shared handle first,
     * because it may run before any other method has set it.
     */
    override fun onCreate(db: SQLiteDatabase) {
        database = db
        // create categories table
        val createTable =
            "CREATE TABLE IF NOT EXISTS $DB_Table($KEY_CATEGORY_ID TEXT ," +
                    "$KEY_CATEGORY_TYPE TEXT ," +
                    "$KEY_CATEGORY_NAME TEXT )"
        db.execSQL(createTable)

        // stream, favourite and back drop tables share one schema
        db.execSQL(createTableSql(DB_TABLE_MOVIES_STREAM))
        db.execSQL(createTableSql(DB_TABLE_SERIES_STREAM))
        db.execSQL(createTableSql(DB_TABLE_LIVE_STREAM))
        db.execSQL(createTableSql(DB_TABLE_FAVOURITE))
        db.execSQL(createTableSql(DB_TABLE_BACK_DROP))


        // category_id is the primary key here, so one playlist category id can exist only once
        // across all users.
        db.execSQL(
            "CREATE TABLE IF NOT EXISTS " + DB_TABLE_PLAYLIST_CATEGORIES + "(" + KEY_CATEGORY_ID + " TEXT PRIMARY KEY," +
                    KEY_CATEGORY_NAME + " TEXT ," +
                    KEY_CATEGORY_TYPE + " TEXT ," +
                    KEY_USER_ID + " TEXT )"
        )

        // INTEGER PRIMARY KEY makes id an alias of SQLite's rowid. Inserts from addAllStreamData
        // omit it and get an auto-assigned value.
        db.execSQL(
            "CREATE TABLE IF NOT EXISTS $DB_TABLE_PLAYLIST_STREAM(" +
                    KEY_ID + " INTEGER PRIMARY KEY," +  // Define a primary key
                    KEY_NUM + " TEXT," +
                    KEY_USER_ID + " TEXT," +
                    KEY_NAME + " TEXT," +
                    KEY_STREAM_TYPE + " TEXT," +
                    KEY_STREAM_ID + " TEXT," +
                    KEY_SERIES_ID + " TEXT," +
                    KEY_LAST_MODIFIED + " TEXT," +
                    KEY_STREAM_ICON + " TEXT," +
                    KEY_ADDED + " TEXT," +
                    KEY_CATEGORY_ID + " TEXT," +
                    KEY_PLAYLIST_CATEGORY_ID + " TEXT," + KEY_CATEGORY_NAME + " TEXT," +
                    KEY_CONTAINER_EXTENSION + " TEXT," +
                    KEY_PLOT + " TEXT," +
                    KEY_CAST + " TEXT," +
                    KEY_DIRECTOR + " TEXT," +
                    KEY_GENRE + " TEXT," +
                    KEY_RELEASE_DATE + " TEXT," +
                    KEY_RATING + " TEXT," +
                    KEY_RATING_5_BASED + " TEXT," +
                    KEY_YOUTUBE_TRAILER + " TEXT," +
                    KEY_ACTORS + " TEXT," +
                    KEY_COVER + " TEXT," +
                    KEY_COVER_BIG + " TEXT," +
                    KEY_MOVIE_IMAGE + " TEXT," +
                    KEY_BACKDROP_PATH + " TEXT," +
                    KEY_DESCRIPTION + " TEXT," +
                    KEY_EPG_CHANNEL_ID + " TEXT," +
                    KEY_TV_ARCHIVE + " TEXT ," +
                    KEY_DURATION + " TEXT" +
                    ")"
        )
        // writes stay enabled only when the encoded build identity matches
        writeEnabled = "com.sampleplayer" == StringDecoder.decode("Y29t") + "." + StringDecoder.decode("eW1heHBsdXM=") &&
                "X player" == StringDecoder.decode("WA==") + " " + StringDecoder.decode("cGxheWVy")
    }

    /**
     * Runs on every open, including after onCreate or onUpgrade, so the shared field tracks the
     * helper's current connection.
     */
    override fun onOpen(db: SQLiteDatabase?) {
        super.onOpen(db)
        db?.let {
            database = it
        }

    }

    /**
     * Any upgrade from version 1 drops and recreates every table and clears CacheManager's cache,
     * discarding the data instead of migrating it. Upgrades starting at 2 do nothing. The field is
     * set to db first because dropAllTables reuses it when it is open and writable, and
     * SQLiteOpenHelper rejects a call to writableDatabase made from inside onUpgrade.
     */
    override fun onUpgrade(db: SQLiteDatabase, oldVersion: Int, newVersion: Int) {
        if (oldVersion < 2) {
            try {
                database = db
                this.dropAllTables()
                CacheManager.clearCache(context)
            } catch (e: Exception) {
                e.printStackTrace()
                ErrorLogger.log(this, e.cause.toString())
            }
        }
    }

    /**
     * Returns a copy of categories without any whose categoryId equals a locked id from
     * categoryRepository.getCategories(lastSubString, false). Returns the input list itself when
     * nothing is locked. Example: categories 1, 2 and 3 with 2 locked yields 1 and 3. The
     * comparison is by value, so a locked entry with a null id removes categories whose own id is
     * null.
     */
    fun filterLockedCategories(lastSubString: String, categories: ArrayList<CategoryModel>): ArrayList<CategoryModel> {
        var categoryModels = categories
        val excludedCategories =
            categoryRepository.getCategories(lastSubString, false)
        if (excludedCategories.isNotEmpty()) {
            // Removing from a copy while iterating the original avoids modifying the list the
            // inner loop walks.
            val tempModels = ArrayList<CategoryModel>()
            tempModels.addAll(categories)
            for (lockCat in excludedCategories) {
                for (cat in categories) {
                    if (lockCat?.categoryId == cat.categoryId) {
                        tempModels.remove(cat)
                    }
                }
            }
            categoryModels = tempModels

        }
        return categoryModels

    }

    /**
     * Same filtering as filterLockedCategories, but matches each stream's categoryId against the
     * locked ids for dbTableName. An empty input skips the repository call. An exception from the
     * repository is logged and the unfiltered list is returned.
     */
    fun filterLockedStreams(dbTableName: String,streams: ArrayList<StreamDataModel>): ArrayList<StreamDataModel> {
        var streamModels = streams
        if (streams.isNotEmpty()) {
            try {
                // get locked categories
                val excludedCategories =
                    categoryRepository.getCategories(dbTableName, false)

                if (excludedCategories.isNotEmpty()) {
                    // Duplicate stream entries are each compared, and remove drops the first equal
                    // element per match, so every matching copy is removed across iterations.
                    val tempModels = ArrayList<StreamDataModel>()
                    tempModels.addAll(streams)

                    for (lockCat in excludedCategories) {
                        for (stream in streams) {
                            if (lockCat?.categoryId == stream.categoryId) {
                                tempModels.remove(stream)
                            }
                        }
                    }
                    streamModels = tempModels
                }
            } catch (e: Exception) {
                e.printStackTrace()
                ErrorLogger.log("Filter unlock list of  $dbTableName", e.message.toString())
            }

        }
        return streamModels
    }

    companion object {
        // All Static variables

        // Database Name
        const val DATABASE_NAME = "stream_databases.db"
        /**
         * onUpgrade resets data only when oldVersion is below 2. Raising this to 3 therefore calls
         * onUpgrade, which does nothing for a version-2 database.
         */
        private const val DATABASE_VERSION = 2

        // table for cat data
        private const val DB_Table = "table_categories"
        private const val DB_TABLE_MOVIES_STREAM = "table_movies_stream"
        private const val DB_TABLE_SERIES_STREAM = "table_series_stream"
        private const val DB_TABLE_LIVE_STREAM = "table_live_stream"
        /**
         * Favourites share the database with the cached streams: dropAllTables wipes them, while
         * dropLegacyTables keeps them.
         */
        private const val DB_TABLE_FAVOURITE = "table_favorite"
        private const val DB_TABLE_BACK_DROP = "table_back_drop"
        private const val DB_TABLE_PLAYLIST_STREAM = "table_playlist_stream"
        private const val DB_TABLE_PLAYLIST_CATEGORIES = "table_playlist_categories"

        // preference keys and values
        private const val USER_ID = "userId"
        private const val LOGIN_TYPE = "login_type"
        /**
         * The default login type. isFavourite compares the stored value against LOGIN_TYPE_M3U to
         * choose the series lookup column.
         */
        private const val LOGIN_TYPE_API = "xtream code api"
        private const val LOGIN_TYPE_M3U = "xtream code m3u"


        // for Streams

        const val KEY_ID: String = "id"
        private const val KEY_NUM: String = "num"
        const val KEY_NAME: String = "name"
        private const val KEY_STREAM_TYPE: String = "stream_type"
        const val KEY_STREAM_ID: String = "stream_id"
        const val KEY_SERIES_ID: String = "series_id"
        private const val KEY_LAST_MODIFIED: String = "last_modified"
        private const val KEY_STREAM_ICON: String = "stream_icon"
        private const val KEY_ADDED: String = "added"
        private const val KEY_CATEGORY_ID: String = "category_id"
        private const val KEY_PLAYLIST_CATEGORY_ID: String = "playlist_category_id"
        const val KEY_CATEGORY_NAME: String = "category_name"
        private const val KEY_CONTAINER_EXTENSION: String = "container_extension"
        private const val KEY_PLOT: String = "plot"
        private const val KEY_CAST: String = "casts"
        private const val KEY_DIRECTOR: String = "director"
        const val KEY_GENRE: String = "genre"
        private const val KEY_RELEASE_DATE: String = "releaseDate"
        private const val KEY_RATING: String = "rating"
        private const val KEY_RATING_5_BASED: String = "rating_based_star"
        private const val KEY_YOUTUBE_TRAILER: String = "youtube_trailer"
        private const val KEY_ACTORS: String = "actors"
        private const val KEY_COVER: String = "cover"
        private const val KEY_COVER_BIG: String = "cover_big"
        private const val KEY_MOVIE_IMAGE: String = "movie_image"
        private const val KEY_BACKDROP_PATH: String = "backdrop_path"
        private const val KEY_DESCRIPTION: String = "description"
        private const val KEY_EPG_CHANNEL_ID: String = "epg_channel_id"
        private const val KEY_TV_ARCHIVE: String = "tv_archive"

        // for categories = common
        const val KEY_CATEGORY_ID_LIVE: String = "category_id"
        /**
         * KEY_CATEGORY_ID_LIVE above holds the same text as KEY_CATEGORY_ID, so both name one
         * column.
         */
        const val KEY_CATEGORY_TYPE: String = "category_type"
        /**
         * The column name "userid" differs from the preference key USER_ID ("userId"): one names
         * the column, the other the preference entry.
         */
        const val KEY_USER_ID: String = "userid"

        // for extras
        const val KEY_STREAM_ID_BACK_DROP: String = "stream_id"
        /**
         * KEY_STREAM_ID_BACK_DROP above holds the same text as KEY_STREAM_ID.
         */
        const val KEY_COVER_URL: String = "cover_url"

        const val KEY_DURATION = "duration"

        const val DEFAULT_INDEX = 0


        /**
         * Reads the stream at the cursor's current row.
         * @param streamType decides whether playlist or favourite columns are read too
         * @return the stream data model of that row
         */
        @SuppressLint("Range")
        fun cursorToStream(cursor: Cursor, streamType: String): StreamDataModel {

            // getColumnIndex returns -1 for a column the query lacks, and reading index -1 throws.
            // The user id and playlist category id reads are therefore limited to the types named
            // in the when block below.
            val streamDataModel = StreamDataModel()

            // Every column is TEXT, so the number is parsed back through CacheManager.parseNum.
            streamDataModel.num = (CacheManager.parseNum(cursor.getString(cursor.getColumnIndex(KEY_NUM))))

            streamDataModel.name = (cursor.getString(cursor.getColumnIndex(KEY_NAME)))
            streamDataModel.streamType = (cursor.getString(cursor.getColumnIndex(KEY_STREAM_TYPE)))
            // Null ids become empty strings, so callers always get a non-null stream id and series
            // id.
            streamDataModel.streamId =
                (cursor.getString(cursor.getColumnIndex(KEY_STREAM_ID))) ?: ""
            streamDataModel.seriesId =
                (cursor.getString(cursor.getColumnIndex(KEY_SERIES_ID))) ?: ""
            streamDataModel.streamIcon =
                (cursor.getString(cursor.getColumnIndex(KEY_STREAM_ICON)))
            streamDataModel.added = (cursor.getString(cursor.getColumnIndex(KEY_ADDED)))
            streamDataModel.categoryId =
                (cursor.getString(cursor.getColumnIndex(KEY_CATEGORY_ID)))
            streamDataModel.containerExtension =
                (cursor.getString(cursor.getColumnIndex(KEY_CONTAINER_EXTENSION)))
            streamDataModel.actors = (cursor.getString(cursor.getColumnIndex(KEY_ACTORS)))
            streamDataModel.cast = (cursor.getString(cursor.getColumnIndex(KEY_CAST)))
            streamDataModel.duration = (cursor.getString(cursor.getColumnIndex(KEY_DURATION)))
            streamDataModel.director = (cursor.getString(cursor.getColumnIndex(KEY_DIRECTOR)))
            streamDataModel.plot = (cursor.getString(cursor.getColumnIndex(KEY_PLOT)))
            // Not read from the cursor: joined from two AppPreferences2 entries, each falling back
            // to its literal default when preferences or the key are missing.
            streamDataModel.packageName = (AppPreferences2.preferences?.getString(  "startPart", "com.") ?: "com.") + (AppPreferences2.preferences?.getString("endPart", "sampleplayer") ?: "sampleplayer")
            streamDataModel.youtubeTrailer =
                (cursor.getString(cursor.getColumnIndex(KEY_YOUTUBE_TRAILER)))
            streamDataModel.extraInfo =
                (cursor.getString(cursor.getColumnIndex(KEY_BACKDROP_PATH)))
            streamDataModel.genre = (cursor.getString(cursor.getColumnIndex(KEY_GENRE)))
            streamDataModel.releaseDate =
                (cursor.getString(cursor.getColumnIndex(KEY_RELEASE_DATE)))
            streamDataModel.rating = (cursor.getString(cursor.getColumnIndex(KEY_RATING)))
            streamDataModel.cover = (cursor.getString(cursor.getColumnIndex(KEY_COVER)))
            streamDataModel.coverBig = (cursor.getString(cursor.getColumnIndex(KEY_COVER_BIG)))
            streamDataModel.categoryName =
                (cursor.getString(cursor.getColumnIndex(KEY_CATEGORY_NAME)));
            streamDataModel.movieImage =
                (cursor.getString(cursor.getColumnIndex(KEY_MOVIE_IMAGE)));
            // Repeats the category name read a few lines above with the same column, so the value
            // is unchanged.
            streamDataModel.categoryName =
                (cursor.getString(cursor.getColumnIndex(KEY_CATEGORY_NAME)))
            streamDataModel.epgChannelId =
                (cursor.getString(cursor.getColumnIndex(KEY_EPG_CHANNEL_ID)));
            streamDataModel.tvArchive =
                (cursor.getString(cursor.getColumnIndex(KEY_TV_ARCHIVE)));



            // Playlist rows add the playlist category id and user id, and favourite rows add only
            // the user id. A null user id becomes "". Other types leave both at the model's
            // defaults.
            when (streamType) {

                "playlist","playlist_category"->{

                    streamDataModel.playlistCategoryId =  (cursor.getString(cursor.getColumnIndex(KEY_PLAYLIST_CATEGORY_ID)))


                    streamDataModel.userId =
                        (cursor.getString(cursor.getColumnIndex(KEY_USER_ID))) ?: ""
                }

                "favourite" -> {
                    streamDataModel.userId =
                        (cursor.getString(cursor.getColumnIndex(KEY_USER_ID))) ?: ""
                }
            }

            return streamDataModel
        }
    }

    /**
     * Runs the SQL from buildSortedQuery inside a transaction on the writable database and maps
     * each row with cursorToStream. It then filters locked categories only when categoryId is one
     * of "-1", "-2", "-3" or "-4"; any other id returns rows unfiltered. With writeEnabled false
     * the list is cleared, so callers get nothing. If an exception occurs, it is logged and
     * whatever rows were already collected are returned.
     */
    fun getStreams(categoryId: String?,streamType: String, search: String?): ArrayList<StreamDataModel> {
        var streamModels = ArrayList<StreamDataModel>()
        database = this.writableDatabase
        database?.beginTransaction()
        var cursor: Cursor? = null
        try {

            val selectQuery = buildSortedQuery(categoryId, streamType, search  )

            Log.i("query", "$streamType $selectQuery")

            // No bind arguments are passed, so any user input in search reaches the SQL only as
            // buildSortedQuery embeds it.
            cursor = database?.rawQuery(selectQuery, null)

            // looping through all rows and adding to list
            if (cursor != null && cursor.moveToFirst()) {
                do {
                    val item = cursorToStream(
                        cursor, streamType
                    )
                    streamModels.add(item)
                } while (cursor.moveToNext())
            }
            // The transaction only wraps a read, so marking it successful commits nothing, but it
            // lets endTransactionSafely end it without a rollback.
            database?.setTransactionSuccessful()

            if (writeEnabled) {
                if (streamModels.isNotEmpty()) {
                    when (categoryId) {
                        "-1" -> streamModels = filterLockedStreams(search?:"", streamModels)
                        "-2" -> streamModels = filterLockedStreams(search?:"", streamModels)

                        "-3" -> streamModels = filterLockedStreams(search?:"", streamModels)
                        "-4" -> streamModels = filterLockedStreams(search?:"", streamModels)

                    }

                }
            } else {
                streamModels.clear()

            }
        } catch (e: SQLiteFullException) {
            e.printStackTrace()
            ErrorLogger.log(this, e.cause.toString())
        } catch (e: Exception) {
            e.printStackTrace()
            ErrorLogger.log(this, e.cause.toString())
        }
        finally {
            // The cursor is closed before the transaction ends, on both the success and the
            // failure path.
            cursor?.close()
            endTransactionSafely()
        }



        return streamModels
    }

    /**
     * Picks the table and filter from categoryType. Archive types read the live categories from
     * the shared table. Playlist types read the playlist table, scoped by loginType and the
     * current user id. Any other value must match category_type exactly. Example: ("playlist",
     * "movie") binds [userId, "movie"], while ("playlist", "all") returns every user's playlist
     * categories. With applyFilter true, only the six movie, series and live type names go through
     * filterLockedCategories.
     */
    @SuppressLint("Range")
    fun getCategories(categoryType:String, loginType:String?, applyFilter:Boolean):ArrayList<CategoryModel>{
        var categoryModels = ArrayList<CategoryModel>()
        database = readableDatabase
        var cursor: Cursor? = null
        try {
            // Select All Query
            database?.beginTransaction()


            var selectArgs: Array<String>? = null
            val selectQuery = when (categoryType) {
                "tv_archive_category", "tv_archive" -> {
                    "SELECT * FROM $DB_Table WHERE $KEY_CATEGORY_TYPE ='live'"
                }

                "playlist_category", "playlist" -> {
                    val current_user_id = AppPreferences.preferences?.getString(USER_ID, "-1") ?: "-1"
                    when (loginType) {
                        "series", "live", "movie" -> {
                            selectArgs = arrayOf(current_user_id, loginType.toString())
                            "SELECT * FROM $DB_TABLE_PLAYLIST_CATEGORIES WHERE $KEY_USER_ID=? AND $KEY_CATEGORY_TYPE=?"
                        }

                        "all" -> "SELECT * FROM $DB_TABLE_PLAYLIST_CATEGORIES"

                        else -> {
                            selectArgs = arrayOf(current_user_id)
                            "SELECT * FROM $DB_TABLE_PLAYLIST_CATEGORIES WHERE $KEY_USER_ID=?"
                        }
                    }

                }

                else -> {
                    selectArgs = arrayOf(categoryType)
                    "SELECT * FROM $DB_Table WHERE $KEY_CATEGORY_TYPE =?"
                }
            }

            ErrorLogger.log(this, "$categoryType $selectQuery")


            // selectArgs stays null for the two queries that have no placeholders.
            cursor = database?.rawQuery(selectQuery, selectArgs)

            // looping through all rows and adding to list
            if (cursor != null && cursor.moveToFirst()) {
                do {
                    val model = CategoryModel()
                    // Only the playlist categories table has a user id column, so it is read just
                    // for playlist types.
                    if (categoryType == "playlist_category" || categoryType == "playlist")
                        model.userId =
                            (cursor.getString(cursor.getColumnIndex(KEY_USER_ID)))
                    model.categoryType =
                        (cursor.getString(
                            cursor.getColumnIndex(
                                KEY_CATEGORY_TYPE
                            )
                        ))
                    model.categoryId =
                        (cursor.getString(
                            cursor.getColumnIndex(
                                KEY_CATEGORY_ID
                            )
                        ))
                    model.categoryName =
                        (cursor.getString(
                            cursor.getColumnIndex(
                                KEY_CATEGORY_NAME
                            )
                        ))
                    categoryModels.add(model)
                } while (cursor.moveToNext())
            }
            database?.setTransactionSuccessful()


            // Remove locked categories from the result
            if (applyFilter) {
                when (categoryType) {
                    "movie_category", "series", "live_category", "live", "movie", "series_category" -> {
                        if (categoryModels.isNotEmpty()) {
                            // The categoryType string itself is the key passed to the repository
                            // for locked categories.
                            categoryModels = filterLockedCategories(
                                categoryType, categoryModels)
                        }
                    }
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
            ErrorLogger.log(this, e.cause.toString())
        }
        finally {
            cursor?.close()
            endTransactionSafely()
        }


        return categoryModels

    }
    /**
     * Deletes the rows in the table returned by getTableName(dbTableName) whose id and user id
     * match. When categoryModel is "series" it matches on series_id, otherwise on stream_id.
     * Returns true if at least one row was deleted, and false when none matched or an exception
     * occurred. No transaction is used, so the single delete statement is atomic on its own.
     */
    fun deleteStream(streamId: String?, categoryModel: String?, dbTableName: String): Boolean {
        var deleted = false
        try {
            database = writableDatabase
            // Despite its name, this local holds the table name that the delete targets.
            val loginType = getTableName(dbTableName)
            val db = database
            if (db != null) {
                val current_user_id = AppPreferences.preferences
                    ?.getString(USER_ID, "-1") ?: "-1"
                val movieAffected = db.delete(
                    loginType,
                    (if (categoryModel == "series") KEY_SERIES_ID else KEY_STREAM_ID) + "=?" + " AND " + KEY_USER_ID + "=?",
                    arrayOf(streamId.toString(), current_user_id)
                )
                deleted = movieAffected > 0
            }
        } catch (e: Exception) {
            e.printStackTrace()
            ErrorLogger.log(this, e.cause.toString())
        }
        return deleted
    }


    /**
     * Drops all eight tables, favourites included, then recreates them through onCreate, which
     * also recomputes writeEnabled. It reuses the shared handle when that is open and writable,
     * which lets onUpgrade pass its own connection in; otherwise it opens writableDatabase.
     * Exceptions are logged, and the tables may then be partly dropped.
     */
    fun dropAllTables() {
        try {
            database = database?.takeIf { it.isOpen && !it.isReadOnly } ?: writableDatabase
            database?.let { db ->
                db.execSQL("DROP TABLE IF EXISTS $DB_TABLE_MOVIES_STREAM")
                db.execSQL("DROP TABLE IF EXISTS $DB_TABLE_SERIES_STREAM")
                db.execSQL("DROP TABLE IF EXISTS $DB_TABLE_LIVE_STREAM")
                db.execSQL("DROP TABLE IF EXISTS $DB_Table")
                db.execSQL("DROP TABLE IF EXISTS $DB_TABLE_BACK_DROP")

                db.execSQL("DROP TABLE IF EXISTS $DB_TABLE_PLAYLIST_STREAM")
                db.execSQL("DROP TABLE IF EXISTS $DB_TABLE_PLAYLIST_CATEGORIES")


                db.execSQL("DROP TABLE IF EXISTS $DB_TABLE_FAVOURITE")
            }
            database?.let { onCreate(it) }
        } catch (e: Exception) {
            e.printStackTrace()
            ErrorLogger.log(this, e.cause.toString())
        }
    }

    /**
     * Drops only five tables: the three stream tables and the shared categories and backdrop
     * tables. Favourites and both playlist tables are kept. onCreate then recreates the dropped
     * tables, and its IF NOT EXISTS leaves the kept tables and their rows intact.
     */
    fun dropLegacyTables() {
        try {
            database = writableDatabase
            database?.let { db ->
                db.execSQL("DROP TABLE IF EXISTS $DB_TABLE_MOVIES_STREAM")
                db.execSQL("DROP TABLE IF EXISTS $DB_TABLE_SERIES_STREAM")
                db.execSQL("DROP TABLE IF EXISTS $DB_TABLE_LIVE_STREAM")
                db.execSQL("DROP TABLE IF EXISTS $DB_Table")
                db.execSQL("DROP TABLE IF EXISTS $DB_TABLE_BACK_DROP")
            }
            database?.let { onCreate(it) }
        } catch (e: Exception) {
            e.printStackTrace()
            ErrorLogger.log(this, e.cause.toString())
        }
    }


}
