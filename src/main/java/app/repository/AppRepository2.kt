package app.repository

import android.database.Cursor
import app.parental.EpgDatabase
import app.parental.ParentalControlDatabase
import app.parental.RecentWatchDbHelper
import app.parental.StreamDatabase
import app.parental.buildCountQuery
import app.parental.getTableName
import app.scheduling.DispatcherHolder
import com.player.devplayer.models.StreamDataModel
import kotlinx.coroutines.withContext
import playlist.ErrorLogger
import playlist.PlaylistStore
import playlist.ToastHelper

/**
 * Each public method switches to dispatchers.dispatcher, so callers may invoke them from the main
 * thread.
 */
class AppRepository2(

    val streamDatabase: StreamDatabase,
    val recentWatchDatabase: RecentWatchDbHelper,
    val parentDatabase: ParentalControlDatabase,
    val epgDataBase: EpgDatabase,
    playlistStore: PlaylistStore,
    val dispatchers: DispatcherHolder,
    toastMaker: ToastHelper
) {


    /**
     * With replace set, any type except "backdrop" gets its table dropped and rebuilt before the
     * insert, which discards old rows.
     */
    suspend fun addAllStreamData(streamData: ArrayList<StreamDataModel>, type: String, replace: Boolean): Boolean {
        return withContext(dispatchers.dispatcher) {
            // A full replace drops the type's table and recreates the schema first
            if (type != "backdrop" && replace) {
                try {
                    streamDatabase.database = streamDatabase.writableDatabase
                    val tableName = getTableName(type)
                    streamDatabase.database?.execSQL("DROP TABLE IF EXISTS $tableName")
                    streamDatabase.database?.let { db ->
                        streamDatabase.onCreate(db)
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                    // e.cause can be null, in which case the literal text "null" is logged.
                    ErrorLogger.log(streamDatabase, e.cause.toString())
                }
            }
            streamDatabase.addAllStreamData2(type, streamData, false)
        }
    }

    suspend fun getAllStreamData(
        categoryId: String?,
        type: String,
        filter: String?
    ): ArrayList<StreamDataModel>? {
        return withContext(dispatchers.dispatcher) {
            streamDatabase.getStreams(categoryId, type, filter)
        }
    }


    /**
     * Returns whatever getTotalCounts yields for the query inputs, including null.
     */
    suspend fun loadCategories(name: String?, type: String, filter: String): Boolean? {
        return withContext(dispatchers.dispatcher) {
            getTotalCounts(
                streamDatabase,
                name,
                type,
                filter
            )
        }
    }


    /**
     * True only when the query returns at least one row. Any exception yields false.
     */
    suspend fun hasMatchingEntries(name: String?, t: String, filter: String): Boolean {
        return withContext(dispatchers.dispatcher) {
            var cursor: Cursor? = null
            var flag = false
            try {
                streamDatabase.database = streamDatabase.writableDatabase
                val query = buildCountQuery(name, t, filter)
                streamDatabase.database?.let {
                    cursor =
                        it.rawQuery(query, null)
                }
                if ((cursor?.count ?: 0) > 0) {
                    flag = true
                }
            } catch (e: Exception) {
                e.printStackTrace()
                ErrorLogger.log(streamDatabase, e.cause.toString())
            } finally {
                if (cursor != null) {
                    cursor!!.close()
                }
            }
            flag
        }
    }

}
