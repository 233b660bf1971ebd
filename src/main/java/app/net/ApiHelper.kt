/*
 * Parses series-episode JSON into EpisodeSeasonModel objects, fetches short EPG data over
 * Retrofit, and resolves a playback URL to the place its redirects end. The static JSON helpers
 * read defensively and return empty strings or partly filled models instead of throwing.
 * fetchShortEpg reads credentials from AppPreferences2 and builds its service through
 * ApiClientFactory; it answers through OnEpgLoadedListener and calls itself again on a 301 or 302.
 * resolveRedirect hands off to CastRedirectCallback, which may call it again, and it answers
 * through OnStringResultListener.
 */
package app.net

import app.helpers.AppUtils
import app.parental.AppPreferences
import app.parental.AppPreferences2
import com.player.devplayer.models.EpisodeSeasonModel
import com.player.devplayer.models.SingleEPGModel
import listener.OnEpgLoadedListener
import listener.OnStringResultListener
import okhttp3.OkHttpClient
import okhttp3.Request
import org.json.JSONObject
import playlist.ToastHelper
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class ApiHelper(toastMaker: ToastHelper) {

    companion object {


        /**
         * Returns backdrop_path as one comma-joined string, whatever its JSON shape: object
         * values, array items, or a single value as text. For example, ["a","b"] gives a,b. A
         * missing key, any Exception or an OutOfMemoryError gives an empty string.
         */
        @JvmStatic
        fun getBackdropPath(jsonObject: JSONObject): String {
            return try {
                if (jsonObject.has("backdrop_path")) {
                    val backdropPathObject = jsonObject.optJSONObject("backdrop_path")
                    if (backdropPathObject != null) {
                        // The object's values are joined with commas, like the array form.
                        val stringBuilder = StringBuilder()
                        for (key in backdropPathObject.keys()) {
                            if (stringBuilder.isNotEmpty()) stringBuilder.append(",")
                            stringBuilder.append(backdropPathObject.get(key))
                        }
                        stringBuilder.toString()
                    } else {
                        val backdropPathArray = jsonObject.optJSONArray("backdrop_path")
                        if (backdropPathArray != null) {
                            val stringBuilder = java.lang.StringBuilder()
                            for (i in 0 until backdropPathArray.length()) {
                                if (i == backdropPathArray.length() - 1) {
                                    stringBuilder.append(backdropPathArray.get(i))
                                } else {
                                    stringBuilder.append(backdropPathArray.get(i)).append(",")
                                }
                            }
                            stringBuilder.toString()
                        } else {
                            // Scalar fallback. A JSON null here comes back as the text null,
                            // because getJsonString calls toString on JSONObject.NULL.
                            getJsonString(jsonObject, "backdrop_path")
                        }
                    }
                } else {
                    ""
                }
            } catch (e: OutOfMemoryError) {
                e.printStackTrace()
                ""
            } catch (e: Exception) {
                e.printStackTrace()
                ""
            }
        }

        /**
         * Returns the text form of any JSON type, so the number 5 becomes 5 and a nested object
         * becomes its JSON text. A missing key or any exception gives an empty string.
         */
        @JvmStatic
        fun getJsonString(jsonObject: JSONObject, key: String): String {
            try {
                if (jsonObject.has(key)) return jsonObject[key].toString()
            } catch (e: Exception) {
                e.printStackTrace()
            }
            return ""
        }

        /**
         * Fills an EpisodeSeasonModel from one episode object, plus the backdrop and series id
         * passed in. The setters run in order inside one try. A failure, such as a non-integer id
         * making getInt throw, leaves the later fields unset but still returns the partly filled
         * model.
         */
        @JvmStatic
        fun parseEpisodeModel(
            jsonObject: JSONObject,
            backdropPath: String?,
            seriesId: String?
        ): EpisodeSeasonModel {
            val episode = EpisodeSeasonModel()
            try {
                episode.setBackdropPath(backdropPath)
                episode.setSeriesId(seriesId)
                if (jsonObject.has("id")) episode.setEpisodeId(jsonObject.getInt("id"))
                episode.setTitle(getJsonString(jsonObject, "title"))
                episode.setContainerExtension(getJsonString(jsonObject, "container_extension"))
                episode.setEpisodeNum(getJsonString(jsonObject, "episode_num"))
                var season = 0
                // Season has its own try, so a bad value falls back to 0 without skipping the
                // fields after it.
                try {
                    season = if (jsonObject.has("season")) {
                        AppUtils.parseInt(jsonObject["season"].toString())
                    } else {
                        0
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
                episode.setSeasonNumber(season)
                episode.setAdded(getJsonString(jsonObject, "added"))
                // The info block is read only when it is a JSON object; any other type leaves
                // those six fields unset.
                if (jsonObject.has("info")) {
                    val info = jsonObject.optJSONObject("info")
                    if (info != null) {
                        episode.setMovieImage(getJsonString(info, "movie_image"))
                        episode.setPlot(getJsonString(info, "plot"))
                        episode.setRating(getJsonString(info, "rating"))
                        episode.setName(getJsonString(info, "name"))
                        episode.setDuration(getJsonString(info, "duration"))
                        episode.setReleaseDate(getJsonString(info, "releasedate"))
                    }
                }
            } catch (e: OutOfMemoryError) {
                e.printStackTrace()
            } catch (e: Exception) {
                e.printStackTrace()
            }
            return episode


        }
    }

    /**
     * Requests short EPG for one stream. A non-null body goes to onEpgLoaded. A null body, an
     * error status, a request failure or a thrown exception goes to onEpgCleared.
     */
    fun fetchShortEpg(
        url: String?,
        streamId: String?,
        limited: Boolean,
        callback: OnEpgLoadedListener
    ) {
        try {

            val username =
                AppPreferences2.preferences?.getString("username", "") ?: ""
            val password =
                AppPreferences2.preferences?.getString("password", "") ?: ""

            val client = ApiClientFactory.createApiService(url).create(ApiService::class.java)
            // When limited is true, this calls getEpgLimitedBlocking, which takes an extra 0
            // argument; both calls pass get_short_epg.
            val call = if (limited) {
                client.getEpgLimitedBlocking(username, password, streamId, 0, "get_short_epg")
            } else client.getShortEpg(
                username,
                password,
                streamId,
                "get_short_epg"
            )

            // If the service returns a null call, nothing is enqueued and neither listener method
            // fires.
            call?.enqueue(object :
                Callback<SingleEPGModel> {
                override fun onResponse(
                    call: Call<SingleEPGModel>,
                    response: Response<SingleEPGModel>
                ) {
                    // Checks the raw OkHttp status, so any 2xx counts as success; a 2xx whose
                    // converted body is null is reported as cleared.
                    if (response.raw().isSuccessful) {
                        val shortEPGModel = response.body()
                        if (shortEPGModel != null) {
                            callback.onEpgLoaded(shortEPGModel)
                        } else {
                            callback.onEpgCleared()
                        }
                    } else if (response.raw().code == 301 || response.raw().code == 302) {
                        // Everything before /player_api.php in the Location header becomes the new
                        // base URL, and the same request runs again with the same arguments. A
                        // Location without that path is used whole, because split then returns the
                        // full string.
                        val locationHeader = response.raw().header("Location")
                        if (locationHeader != null) {
                            val api = locationHeader.split("/player_api.php")
                            fetchShortEpg(api[0], streamId, limited, callback)
                        } else {
                            callback.onEpgCleared()
                        }
                    } else {
                        callback.onEpgCleared()
                    }
                }

                override fun onFailure(call: Call<SingleEPGModel>, t: Throwable) {
                    t.printStackTrace()
                    callback.onEpgCleared()
                }
            })
        } catch (e: Exception) {
            e.printStackTrace()
            callback.onEpgCleared()

        }

    }

    fun resolveRedirect(callback: OnStringResultListener, url: String) {
        // Sends url to callback.onResult, either unchanged or as the address its redirects lead
        // to. When isRedirectionCastEnable is on or missing, a GET is sent and
        // CastRedirectCallback chooses the result. Any Exception or OutOfMemoryError returns url
        // unchanged; that includes Request.Builder rejecting an invalid url.
        try {
            val isRedirectionCastEnable =
                AppPreferences.preferences?.getBoolean(
                    "isRedirectionCastEnable",
                    true
                ) ?: true
            if (isRedirectionCastEnable) {
                val client = OkHttpClient()
                val request = Request.Builder().url(url).build()
                client.newCall(request).enqueue(CastRedirectCallback(callback, url, this))
            } else {
                callback.onResult(url)
            }
        } catch (e: OutOfMemoryError) {
            e.printStackTrace()
            callback.onResult(url)
        } catch (e: Exception) {
            e.printStackTrace()
            callback.onResult(url)
        }
    }

}
