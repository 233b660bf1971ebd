/*
 * Restores backed-up stream entries from a JSON array into local storage. restoreStream switches
 * to the IO dispatcher and turns each array element into a StreamDataModel, first with Gson and,
 * if that throws, by copying known keys one at a time. It then routes the finished list by type:
 * recent-watch movies are inserted row by row into the recent-watch SQLite table, and every other
 * type goes to the stream database in one call. A null or empty array writes nothing.
 */
package app.repository

import android.util.Log
import app.helpers.CacheManager
import app.logging.ErrorLogger
import app.parental.ExternalPlayerDatabase
import app.parental.MultiUserDatabase
import app.parental.ParentalControlDatabase
import app.parental.RecentWatchDbHelper
import app.parental.StreamDatabase
import app.scheduling.DispatcherHolder
import com.google.gson.Gson
import com.player.devplayer.models.StreamDataModel
import kotlinx.coroutines.withContext
import org.json.JSONArray
import playlist.PlaylistExporter

/**
 * Holds the database helpers and the dispatcher used by the restore path; restoreStream itself
 * uses only the stream database, the recent-watch helper and the IO dispatcher.
 */
class BackUpRepository(
    val streamDatabase: StreamDatabase,
    val recentWatchDatabase: RecentWatchDbHelper,
    val parentalControlDatabase: ParentalControlDatabase,
    val multiUserDatabase: MultiUserDatabase,
    val externalPlayerDatabase: ExternalPlayerDatabase,
    val appDispatchers: DispatcherHolder,
    private val settingsStore: PlaylistExporter,
) {
    /**
     * type picks the destination: the exact string recent_watch_movie goes to the recent-watch
     * table, and any other value is passed on as the stream database's type. The block ends in an
     * if without else, so the call yields Unit. Exceptions thrown during the recent-watch inserts
     * are caught and logged, not rethrown.
     */
    suspend fun restoreStream(array: JSONArray?, type: String) =
        withContext(appDispatchers.io) {
            // list stays null for a null or zero-length array, and the isNullOrEmpty check below
            // treats that the same as an empty list.
            val list: java.util.ArrayList<StreamDataModel>? = if (array != null && array.length() > 0) {
                val gson = Gson()
                val streamList = java.util.ArrayList<StreamDataModel>()
                for (i in 0 until array.length()) {
                    // getJSONObject sits outside the try, so an element that is not a JSON object
                    // throws out of restoreStream instead of reaching the fallback.
                    val jsonObject = array.getJSONObject(i)
                    try {
                        // Any exception from Gson sends only this element to the manual copy
                        // below, so one element that fails to map does not stop the rest of the
                        // array.
                        val streamModel: StreamDataModel = gson.fromJson(
                            jsonObject.toString(),
                            StreamDataModel::class.java
                        ) as StreamDataModel
                        streamList.add(streamModel)
                    } catch (e: Exception) {
                        // Fallback path: it starts from a default model and copies only the keys
                        // that are present, each read with getString, so a missing key leaves that
                        // field at its default.
                        val streamModel = StreamDataModel()

                        if (jsonObject.has("userid")) {
                            streamModel.userId = jsonObject.getString("userid")
                        }

                        if (jsonObject.has("name")) {
                            streamModel.name = jsonObject.getString("name")
                        }
                        if (jsonObject.has("num")) {
                            // num is the only field converted from text; org.json getString also
                            // returns text for a numeric value, so a JSON 12 becomes "12" before
                            // CacheManager.parseInt.
                            streamModel.num = CacheManager.parseInt(jsonObject.getString("num"))
                        }
                        if (jsonObject.has("stream_id")) {
                            streamModel.streamId = jsonObject.getString("stream_id")
                        }
                        if (jsonObject.has("series_id")) {
                            streamModel.seriesId = jsonObject.getString("series_id")
                        }
                        if (jsonObject.has("stream_icon")) {
                            streamModel.streamIcon = jsonObject.getString("stream_icon")
                        }

                        if (jsonObject.has("stream_type")) {
                            streamModel.streamType = jsonObject.getString("stream_type")
                        }

                        if (jsonObject.has("container_extension")) {
                            streamModel.containerExtension =
                                jsonObject.getString("container_extension")
                        }

                        if (jsonObject.has("actors")) {
                            streamModel.actors = jsonObject.getString("actors")
                        }

                        if (jsonObject.has("genre")) {
                            streamModel.genre = jsonObject.getString("genre")
                        }

                        if (jsonObject.has("backdrop_path")) {
                            // Some JSON keys land in differently named fields: backdrop_path fills
                            // extraInfo, rating_based_star fills rating5Based and casts fills
                            // cast.
                            streamModel.extraInfo = jsonObject.getString("backdrop_path")
                        }
                        if (jsonObject.has("youtube_trailer")) {
                            streamModel.youtubeTrailer = jsonObject.getString("youtube_trailer")
                        }
                        if (jsonObject.has("director")) {
                            streamModel.director = jsonObject.getString("director")
                        }
                        if (jsonObject.has("added")) {
                            streamModel.added = jsonObject.getString("added")
                        }
                        if (jsonObject.has("last_modified")) {
                            streamModel.lastModified = jsonObject.getString("last_modified")
                        }
                        if (jsonObject.has("rating")) {
                            streamModel.rating = jsonObject.getString("rating")
                        }
                        if (jsonObject.has("rating_based_star")) {
                            streamModel.rating5Based = jsonObject.getString("rating_based_star")
                        }
                        if (jsonObject.has("duration")) {
                            streamModel.duration = jsonObject.getString("duration")
                        }
                        if (jsonObject.has("releaseDate")) {
                            streamModel.releaseDate = jsonObject.getString("releaseDate")
                        }
                        if (jsonObject.has("category_name")) {
                            streamModel.categoryName = jsonObject.getString("category_name")
                        }
                        if (jsonObject.has("category_id")) {
                            streamModel.categoryId = jsonObject.getString("category_id")
                        }
                        if (jsonObject.has("playlist_category_id")) {
                            streamModel.playlistCategoryId =
                                jsonObject.getString("playlist_category_id")
                        }
                        if (jsonObject.has("plot")) {
                            streamModel.plot = jsonObject.getString("plot")
                        }
                        if (jsonObject.has("description")) {
                            streamModel.description = jsonObject.getString("description")
                        }
                        if (jsonObject.has("casts")) {
                            streamModel.cast = jsonObject.getString("casts")
                        }
                        if (jsonObject.has("cover")) {
                            streamModel.cover = jsonObject.getString("cover")
                        }
                        if (jsonObject.has("cover_big")) {
                            streamModel.coverBig = jsonObject.getString("cover_big")
                        }

                        if (jsonObject.has("movie_image")) {
                            streamModel.movieImage = jsonObject.getString("movie_image")
                        }

                        if (jsonObject.has("epg_channel_id")) {
                            streamModel.epgChannelId = jsonObject.getString("epg_channel_id")
                        }

                        if (jsonObject.has("tv_archive")) {
                            streamModel.tvArchive = jsonObject.getString("tv_archive")
                        }

                        if (jsonObject.has("watchtime")) {
                            streamModel.watchtime = jsonObject.getString("watchtime")
                        }
                        streamList.add(streamModel)
                    }
                }
                streamList
            } else {
                null
            }
            if (!list.isNullOrEmpty()) {
                if (type == "recent_watch_movie") {
                    Log.i(type, "list->$list")
                    // rowId keeps only the result of the last insert. It stays -1 when no insert
                    // ran or the database handle was null, and SQLiteDatabase.insert also returns
                    // -1 for a row it could not insert.
                    var rowId = -1L
                    try {
                        // Opens the writable database and stores it on the helper, because the
                        // inserts below go through that stored handle.
                        recentWatchDatabase.database = recentWatchDatabase.writableDatabase
                        for (model in list) {
                            // Rows without a userId are stored under user id "-1".
                            val userId = model.userId ?: "-1"
                            val values = RecentWatchDbHelper.streamToValues(model, userId)
                            rowId = recentWatchDatabase.database
                                ?.insert("table_recent_watches", null, values) ?: -1L
                        }
                    } catch (e: Exception) {
                        // An exception ends the loop, so rows after the failing one are not
                        // inserted. The log records the exception's cause as text, which reads
                        // "null" when there is no cause.
                        e.printStackTrace()
                        ErrorLogger.log(recentWatchDatabase, e.cause.toString())
                    } finally {
                        // The finally block runs on success and on failure alike, so this log
                        // always reports the last rowId.
                        ErrorLogger.log(
                            recentWatchDatabase,
                            "Recent Watch time added in Recent watch table result->$rowId"
                        )
                    }
                } else {
                    Log.i(type, "list->$list")
                    // The whole list goes to the stream database under the given type in a single
                    // call.
                    streamDatabase.addAllStreamData(type, list, true)
                }
            }
        }



}
