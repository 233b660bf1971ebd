/*
 * Runs stream database work on the injected dispatcher: bulk inserts that can first drop and
 * recreate a type's table, stream listing, and two count queries. The superclass gets the same
 * helpers, with null in its fourth slot. Each method switches context itself, so callers can use
 * it from any coroutine, and each opens the writable database into streamDatabase.database before
 * use.
 */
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
import app.logging.ErrorLogger
import playlist.PlaylistHelper
import playlist.ToastHelper

class StreamRepository(

    streamDatabase: StreamDatabase,
    recentWatchDatabase: RecentWatchDbHelper,
    parentDatabase: ParentalControlDatabase,
    epgDataBase: EpgDatabase,
    playlistStore: PlaylistHelper,
    dispatchers: DispatcherHolder,
    toastMaker: ToastHelper
) : AppRepository(
    streamDatabase, recentWatchDatabase, parentDatabase, null, epgDataBase, playlistStore,
    dispatchers, toastMaker
) {


    /**
     * Gives back whatever streamDatabase.addAllStreamData returns; replace only decides whether
     * the table is dropped, and the insert is always passed false.
     */
    suspend fun addAllStreamData(streamData: ArrayList<StreamDataModel>, type: String, replace: Boolean): Boolean {
        return withContext(dispatchers.dispatcher) {
            // A full replace drops the type's table and recreates the schema first
            if (type != "backdrop" && replace) {
                try {
                    streamDatabase.database = streamDatabase.writableDatabase
                    val tableName = getTableName(type)
                    // For example, backdrop with replace true skips this block and the rows are
                    // simply added to the existing table.
                    streamDatabase.database?.execSQL("DROP TABLE IF EXISTS $tableName")
                    // onCreate rebuilds the dropped table; if anything here throws, it is logged
                    // and the insert below still runs.
                    streamDatabase.database?.let { db ->
                        streamDatabase.onCreate(db)
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                    ErrorLogger.log(streamDatabase, e.cause.toString())
                }
            }
            streamDatabase.addAllStreamData(type, streamData, false)
        }
    }

    /**
     * Hands categoryId, type and filter unchanged to getStreams and returns its list, null
     * included.
     */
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
     * Returns whatever getTotalCounts yields for the query inputs: the number of streams of the
     * category, 0 on any failure.
     */
    suspend fun getStreamCount(name: String?, type: String, filter: String): Int {
        return withContext(dispatchers.dispatcher) {
            getTotalCounts(
                name,
                type,
                filter
            )
        }
    }


    /**
     * True only when the count query counts at least one row. Any exception yields false.
     */
    suspend fun hasMatchingEntries(name: String?, t: String, filter: String): Boolean {
        return withContext(dispatchers.dispatcher) {
            var cursor: Cursor? = null
            // Stays false unless the count check below passes, so a missing cursor also gives
            // false.
            var flag = false
            try {
                streamDatabase.database = streamDatabase.writableDatabase
                val query = buildCountQuery(name, t, filter)
                // If the database handle is null, no query runs and the cursor stays null.
                streamDatabase.database?.let {
                    cursor =
                        it.rawQuery(query, null)
                }
                // The query is a SELECT COUNT(*), which always gives one row: the count decides.
                if (cursor?.moveToFirst() == true && cursor!!.getLong(0) > 0) {
                    flag = true
                }
            } catch (e: Exception) {
                e.printStackTrace()
                ErrorLogger.log(streamDatabase, e.cause.toString())
            } finally {
                // Closing in finally frees the cursor even when getLong or moveToFirst throws.
                if (cursor != null) {
                    cursor!!.close()
                }
            }
            // The flag is the value of the withContext block and so the method's result.
            flag
        }
    }

}
