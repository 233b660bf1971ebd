/*
 * Converts stream models into JSON for export and stores external-player choices in preferences;
 * the object holds no state of its own. toJsonArray writes one object per model with a fixed key
 * set and extra keys for playlist exports. savePlayerSettings reads a package and an app name from
 * caller-given keys and stores both under preference keys chosen by the type.
 */
package playlist

import app.parental.AppPreferences
import com.player.devplayer.models.ExternalPlayerModelClass
import com.player.devplayer.models.StreamDataModel
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

/**
 * Handles exporting a list of [StreamDataModel] to a [JSONArray].
 */
object PlaylistExporter {

    /**
     * Returns null rather than an empty array for a null or empty list, so callers must handle
     * null.
     */
    fun toJsonArray(source: String, items: ArrayList<StreamDataModel>?): JSONArray? {
        if (items.isNullOrEmpty()) return null

        val jsonArray = JSONArray()
        for (item in items) {
            // JSONObject.put drops the key when the value is null, so null properties are left out
            // of the object.
            val obj = JSONObject().apply {
                put("num", item.num)
                put("userid", item.userId)
                put("name", item.name)
                put("stream_type", item.streamType)
                put("stream_id", item.streamId)
                put("series_id", item.seriesId)
                put("last_modified", item.lastModified)
                put("stream_icon", item.streamIcon)
                put("added", item.added)
                put("category_id", item.categoryId)
                put("category_name", item.categoryName)
                put("container_extension", item.containerExtension)
                put("plot", item.plot)
                // Some keys differ from the property names (cast goes to "casts", rating5Based to
                // "rating_based_star", extraInfo to "backdrop_path"); any reader must use these
                // keys.
                put("casts", item.cast)
                put("director", item.director)
                put("genre", item.genre)
                put("releaseDate", item.releaseDate)
                put("rating", item.rating)
                put("rating_based_star", item.rating5Based)
                put("youtube_trailer", item.youtubeTrailer)
                put("actors", item.actors)
                put("cover", item.cover)
                put("cover_big", item.coverBig)
                put("movie_image", item.movieImage)
                put("backdrop_path", item.extraInfo)
                put("description", item.description)
                put("epg_channel_id", item.epgChannelId)
                put("tv_archive", item.tvArchive)
                put("duration", item.duration)
                put("watchtime", item.watchtime)

                // Playlist exports also carry playlist_category_id so the stream can be put back
                // into its playlist.
                if (source == "playlist") {
                    put("category_name", item.categoryName)
                    put("playlist_category_id", item.playlistCategoryId)
                } else if (source == "recent_watch_movie") {
                    put("watchtime", item.watchtime)
                }
            }
            jsonArray.put(obj)
        }
        return jsonArray
    }

    /**
     * getString can throw JSONException, which is passed on to the caller.
     */
    @Throws(JSONException::class)
    fun savePlayerSettings(obj: JSONObject, packageKey: String, nameKey: String, type: String) {
        // Both keys must be present; otherwise nothing is saved and no exception is thrown.
        if (obj.has(packageKey) && obj.has(nameKey)) {
            val model = ExternalPlayerModelClass()
            val pkg = obj.getString(packageKey)
            val name = obj.getString(nameKey) ?: "Native Player"

            // An empty package or name returns without writing any preference.
            if (pkg.isNullOrEmpty() || name.isEmpty()) return

            model.packageName = pkg
            model.appName = name

            // Any type other than these four saves nothing.
            when (type) {
                "live" -> {
                    // Each value is written through its own editor block and apply(); if the
                    // editor is null, that write is silently skipped.
                    AppPreferences.editor?.apply {
                        putString("live_player_name", model.appName)
                        apply()
                    }
                    AppPreferences.editor?.apply {
                        putString("live_player_package_name", model.packageName)
                        apply()
                    }
                }

                "movie" -> {
                    AppPreferences.editor?.apply {
                        putString("movie_player_name", model.appName)
                        apply()
                    }
                    AppPreferences.editor?.apply {
                        // This key starts with a capital M, unlike the other keys, and readers
                        // must match it exactly.
                        putString("Movie_player_package_name", model.packageName)
                        apply()
                    }
                }

                "series" -> {
                    AppPreferences.editor?.apply {
                        putString("series_player_name", model.appName)
                        apply()
                    }
                    AppPreferences.editor?.apply {
                        putString("series_player_package_name", model.packageName)
                        apply()
                    }
                }

                "tv_archive" -> {
                    // The "tv_archive" type is stored under the catchup preference keys.
                    AppPreferences.editor?.apply {
                        putString("catchup_player_name", model.appName)
                        apply()
                    }
                    AppPreferences.editor?.apply {
                        putString("catchup_player_package_name", model.packageName)
                        apply()
                    }
                }
            }
        }
    }
}
