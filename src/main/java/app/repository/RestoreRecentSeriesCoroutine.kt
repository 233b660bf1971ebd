/*
 * Restores recently watched series episodes from a backup JSON array into
 * table_series_recent_watch. Elements are deserialized with GsonHelper into EpisodeSeasonModel,
 * and unparseable ones are skipped. Each remaining episode is inserted under its own userId rather
 * than the current preference value.
 */
package app.repository

import android.util.Log
import app.parental.RecentWatchDbHelper
import com.player.devplayer.models.EpisodeSeasonModel
import org.json.JSONArray
import app.logging.ErrorLogger
import json.GsonHelper

class RestoreRecentSeriesCoroutine(
    private val repository: BackUpRepository,
    private val recentArray: JSONArray?
) {
    fun execute() {
        val recentList: ArrayList<EpisodeSeasonModel>? =
            if (recentArray != null && recentArray.length() > 0) {
                val gsonHelper = GsonHelper()
                Log.i("BackupManager", "Recent Series Watch->$recentArray")
                val list = ArrayList<EpisodeSeasonModel>()
                for (i in 0 until recentArray.length()) {
                    // Not guarded by the try, so a non-object element aborts execute.
                    val jsonObject = recentArray.getJSONObject(i)
                    val con = try {
                        gsonHelper.fromJson(EpisodeSeasonModel::class.java, jsonObject.toString()) as EpisodeSeasonModel
                    } catch (e: Exception) {
                        null
                    }
                    con?.let { list.add(con) }
                }
                list
            } else {
                null
            }
        recentList?.let {
            if (it.isNotEmpty()) {
                repository.recentWatchDatabase.let { dbInstance ->
                    dbInstance.database = dbInstance.writableDatabase
                    try {
                        if (it.isNotEmpty()) {
                            it.forEach {
                                // Uses the same conversion as AddRecentWatchEpisodeCoroutine, but
                                // takes userId from the restored model.
                                val contentValues =
                                    RecentWatchDbHelper.episodeToValues(model = it, userId = it.userId)
                                // Insert results are ignored, and an exception stops the loop,
                                // leaving the rows already inserted behind.
                                dbInstance.database?.insert(
                                    "table_series_recent_watch",
                                    null,
                                    contentValues
                                )
                            }
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                        ErrorLogger.log(dbInstance, e.cause.toString())
                    } finally {
                        // Called in finally, so it runs whether the loop finished or threw.
                        dbInstance.finishTransaction()
                    }
                }
            }
        }
    }
}
