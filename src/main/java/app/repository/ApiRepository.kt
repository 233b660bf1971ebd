/*
 * Fetches live-TV listings with an archive, categories, streams, series episodes and movie or
 * series details from a provider API, plus TMDB title and person data and a raw M3U playlist. Each
 * API method builds a service with serviceFactory and runs the call through executeRequest, which
 * ApiRepository inherits from ApiRequestHandler. It reads username and password from
 * AppPreferences2 on every call, then maps the ApiResult: Success is post-processed, Failure
 * passes its error on, and Redirection usually re-runs the same method against the new URL. Detail
 * responses are turned back into JSON text with Gson and walked with org.json, so keys whose value
 * shape varies can be inspected. hitEpisodeApi also writes its parsed episodes into the shared
 * EpisodeCache.episodes. Callers therefore read episodes there, while the returned model carries
 * only the series info.
 */
package app.repository

import app.config.AppConfig
import app.net.ApiHelper
import app.net.ApiResult
import app.net.RetrofitFactory
import app.parental.AppPreferences
import app.parental.AppPreferences2
import app.scheduling.DispatcherHolder
import app.state.EpisodeCache
import app.utils.parseTmdbId
import com.google.gson.Gson
import com.player.devplayer.models.CategoryModel
import com.player.devplayer.models.EpgListing
import com.player.devplayer.models.EpisodeSeasonModel
import com.player.devplayer.models.StreamDataModel
import com.player.devplayer.tmdb.models.TMDBCastPersonResponse
import com.player.devplayer.tmdb.models.TMDBInfoModel
import kotlinx.coroutines.withContext
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject
import playlist.NetworkHelper
import java.io.BufferedReader
import java.io.InputStreamReader
import java.net.HttpURLConnection
import java.net.ProtocolException
import java.net.URL

/**
 * Repository over the provider API and TMDB. apiConfig and localCache go to ApiRequestHandler, and
 * localCache's dispatcher also runs the playlist download; jsonMapper and networkHelper are held
 * but not read by the methods here.
 */
class ApiRepository(
    apiConfig: AppConfig,
    private val localCache: DispatcherHolder,
    private val serviceFactory: RetrofitFactory,
    private val jsonMapper: ApiHelper,
    private val networkHelper: NetworkHelper
) : ApiRequestHandler(apiConfig, localCache) {

    /**
     * Requests the stream's "get_simple_data_table" and keeps only listings whose hasArchive
     * equals 1. Example: listings with hasArchive 1, 0, null, 1 keep the first and fourth, in
     * their original order.
     */
    suspend fun catchUp(streamId: String, url: String): ApiResult<ArrayList<EpgListing>> {
        val result = executeRequest {
            val api = serviceFactory.createService(url)
            // Credentials are read at call time, so a changed login applies to the next request.
            // When the preferences or keys are missing, empty strings are still sent.
            val username = AppPreferences2.preferences?.getString("username", "") ?: ""
            val password = AppPreferences2.preferences?.getString("password", "") ?: ""
            api.postEpg(username, password, streamId, "get_simple_data_table")
        }
        return when (result) {
            is ApiResult.Success -> {
                val epgData = result.data
                val epgListings = ArrayList<EpgListing>()
                epgData.epgListings?.let {
                    if (it.isNotEmpty()) {
                        for (epgListing in it) {
                            // A null hasArchive is skipped by this check, and any value other than
                            // 1 is skipped by the next one, so neither counts as archived.
                            if (epgListing.hasArchive != null) {
                                if (epgListing.hasArchive == 1)
                                    epgListings.add(epgListing)
                            }
                        }
                    }
                }

                // A null or empty listing array, or one with no archived entries, still gives
                // Success with an empty list rather than a Failure.
                ApiResult.Success(epgListings)
            }

            is ApiResult.Redirection -> {
                // The call is made again at the new address and its result handed back
                catchUp(streamId, result.url)
            }

            is ApiResult.Failure -> {
                // The explicit return leaves the function at once and has the same effect as the
                // other branches' values.
                return ApiResult.Failure(result.error)
            }
        }
    }

    /**
     * Downloads the playlist at m3uUrl, or at the stored "url" when none is given, on
     * localCache.dispatcher. Any failure, including
     * an empty or malformed URL, returns "", so callers cannot tell a failed download from an
     * empty playlist.
     */
    suspend fun getM3uFile(m3uUrl: String? = null): String {
        return withContext(localCache.dispatcher) {
            var urlContent = ""
            var connection: HttpURLConnection? = null
            var bufferedReader: BufferedReader? = null
            try {
                // A non-null m3uUrl is used as given, even when empty; only null falls back to the
                // stored "url" preference.
                val url = URL(m3uUrl ?: AppPreferences2.preferences?.getString("url", "") ?: "")
                connection = url.openConnection() as HttpURLConnection
                // Both timeouts are in milliseconds, so the connection may take up to 80 seconds,
                // and so may each single read after it.
                connection.connectTimeout = 80000
                connection.readTimeout = 80000
                val inputStream = connection.inputStream
                bufferedReader = BufferedReader(InputStreamReader(inputStream))
                val builder = StringBuilder()
                var line: String?
                while (bufferedReader.readLine().also { line = it } != null) {
                    builder.append(line).append('\n')
                }
                // urlContent is assigned only after the whole stream is read, so an error mid-read
                // discards the partial text and "" is returned.
                urlContent = builder.toString()
            } catch (e: OutOfMemoryError) {
                e.printStackTrace()
            } catch (e: ProtocolException) {
                e.printStackTrace()
            } catch (e: Exception) {
                e.printStackTrace()
            } finally {
                // Closing is wrapped in runCatching so that a failing close cannot stop the
                // disconnect on the next line.
                runCatching { bufferedReader?.close() }
                connection?.disconnect()
            }
            return@withContext urlContent
        }
    }

    /**
     * Fetches a person's TMDB details with "images" appended, in the preferred language, which
     * defaults to "en". It then joins the profile image paths into personImages.
     */
    suspend fun getTMDBCastPersonInfoById(castMemberId: Int?): ApiResult<TMDBCastPersonResponse> {
        val result = executeRequest {
            val api =
                serviceFactory.createService(tmdbUrl())
            // Language is read from AppPreferences here, while the provider credentials elsewhere
            // in this class come from AppPreferences2.
            val appPreferences2 = AppPreferences.preferences
            val language: String =
                appPreferences2?.getString("language", "en") ?: "en"
            api.getPersonDetails(castMemberId, "", "images", language)
        }
        return when (result) {
            is ApiResult.Success -> {
                val personResponse = result.data
                var personImages = ""
                // Profiles whose filePath is null or empty are skipped. Example: paths "/a.jpg",
                // null and "/b.jpg" give "/a.jpg,/b.jpg", with no leading or trailing comma.
                personResponse.images?.profiles?.forEachIndexed { index, posterData ->
                    if (!posterData.filePath.isNullOrEmpty()) {
                        personImages = if (personImages.isEmpty()) {
                            posterData.filePath.toString()
                        } else {
                            personImages + "," + posterData.filePath
                        }
                    }
                }
                // When no profile has a path, personImages keeps whatever value the response
                // already held.
                if (personImages.isNotEmpty())
                    personResponse.personImages = personImages
                ApiResult.Success(personResponse)
            }

            is ApiResult.Failure -> {
                ApiResult.Failure(result.error)
            }

            is ApiResult.Redirection -> {
                // Unlike the provider calls, this method does not follow a redirection; it hands
                // the new URL back to the caller.
                ApiResult.Redirection(result.url)
            }
        }

    }

    /** TMDB's base address: the "tmdb_url" setting, TMDB's own by default. */
    fun tmdbUrl(): String =
        AppPreferences.preferences?.getString("tmdb_url", null) ?: "http://api.themoviedb.org/3/"

    /**
     * TMDB details of a title ("movie" or "tv") with its credits, in the language
     * getTMDBCastPersonInfoById asks for.
     */
    suspend fun getTMDBInfoById(type: String, tmdbId: Int?): ApiResult<TMDBInfoModel> = executeRequest {
        // The language defaults to "en". The result of executeRequest is returned unchanged, so a
        // Redirection reaches the caller rather than being followed.
        val language = AppPreferences.preferences?.getString("language", "en") ?: "en"
        serviceFactory.createService(tmdbUrl()).getTMDBInfo(type, tmdbId, "", "credits", language)
    }

    /**
     * Lists categories for the given action with the stored credentials; the data of a Success is
     * passed through as is.
     */
    suspend fun hitApiCategories(url: String, action: String): ApiResult<ArrayList<CategoryModel>> {
        val result = executeRequest {
            val api = serviceFactory.createService(url)
            val userName = AppPreferences2.preferences?.getString("username", "") ?: ""
            val password = AppPreferences2.preferences?.getString("password", "") ?: ""
            api.getCategories(userName, password, action)
        }
        return when (result) {
            is ApiResult.Success -> {
                ApiResult.Success(result.data)
            }

            is ApiResult.Redirection -> {
                // Each redirection re-enters this method with the new URL and the same action, and
                // the result of the last hop is what gets returned.
                hitApiCategories(result.url, action)
            }

            is ApiResult.Failure -> {
                ApiResult.Failure(result.error)
            }
        }

    }

    /**
     * Lists streams for the given action; the mapping of results is the same as in
     * hitApiCategories.
     */
    suspend fun hitApiStreamData(
        url: String, action: String
    ): ApiResult<ArrayList<StreamDataModel>> {
        val result = executeRequest {
            val api = serviceFactory.createService(url)
            val username = AppPreferences2.preferences?.getString("username", "") ?: ""
            val password = AppPreferences2.preferences?.getString("password", "") ?: ""
            api.getStreams(username, password, action)
        }
        return when (result) {
            is ApiResult.Success -> {
                ApiResult.Success(result.data)
            }

            is ApiResult.Redirection -> {
                // A redirection repeats the request at the new URL with the same action.
                hitApiStreamData(result.url, action)
            }

            is ApiResult.Failure -> {
                ApiResult.Failure(result.error)
            }
        }

    }

    /**
     * Loads "get_series_info" for the series and fills only the empty info fields of
     * streamDataModel in place; the same object is returned in Success. The episodes go to
     * EpisodeCache.episodes, not into the result.
     */
    suspend fun hitEpisodeApi(
        streamDataModel: StreamDataModel, url: String, backdrop: String?
    ): ApiResult<StreamDataModel> {
        val result = executeRequest {
            val api = serviceFactory.createService(url)
            val userName = AppPreferences2.preferences?.getString("username", "") ?: ""
            val password = AppPreferences2.preferences?.getString("password", "") ?: ""
            api.getSeriesInfo(userName, password, streamDataModel.seriesId, "get_series_info")
        }
        return when (result) {
            is ApiResult.Success -> {
                val jsonNode = result.data
                val gson = Gson()
                // The response is re-serialized to text so that org.json can test keys and value
                // types, since "episodes" may arrive as an object or as an array.
                val responseStr = gson.toJson(jsonNode)
                val episodeSeasonModels = ArrayList<EpisodeSeasonModel>()
                var episodeSeasonModel: EpisodeSeasonModel
                try {

                    // Every step below that throws lands in the catch blocks at the end, which
                    // still return Success.
                    val jsonObject = JSONObject(responseStr)
                    if (jsonObject.has("info")) {
                        val infoJsonObject = jsonObject.getJSONObject("info")
                        // Like the fields below, only a missing (null or non-positive) tmdbId is
                        // filled. It gets the parsed "tmdb_id", or 0 if the key is absent or
                        // parsing throws.
                        if (streamDataModel.tmdbId == null || streamDataModel.tmdbId!! <= 0) {
                            var tmdbId = 0
                            try {
                                if (infoJsonObject.has("tmdb_id")) {
                                    tmdbId = parseTmdbId(infoJsonObject.get("tmdb_id").toString())
                                }
                            } catch (e: Exception) {
                                e.printStackTrace()
                            }
                            // Example: a model with tmdbId 0 and info holding "tmdb_id" gets the
                            // value from parseTmdbId; with no such key it is set to 0.
                            streamDataModel.tmdbId = tmdbId
                        }
                        // Each field is overwritten only when it is null or empty, so values
                        // already on the model take precedence over the series info.
                        if (streamDataModel.rating.isNullOrEmpty())
                            streamDataModel.rating = ApiHelper.getJsonString(infoJsonObject, "rating")
                        if (streamDataModel.rating5Based.isNullOrEmpty())
                            streamDataModel.rating5Based = ApiHelper.getJsonString(infoJsonObject, "rating_5based")
                        if (streamDataModel.plot.isNullOrEmpty())
                            streamDataModel.plot = ApiHelper.getJsonString(infoJsonObject, "plot")
                        if (streamDataModel.releaseDate.isNullOrEmpty())
                            streamDataModel.releaseDate = ApiHelper.getJsonString(infoJsonObject, "releaseDate")
                        if (streamDataModel.name.isNullOrEmpty())
                            streamDataModel.name = ApiHelper.getJsonString(infoJsonObject, "name")
                        if (streamDataModel.cast.isNullOrEmpty())
                            streamDataModel.cast = ApiHelper.getJsonString(infoJsonObject, "cast")
                        if (streamDataModel.director.isNullOrEmpty())
                            streamDataModel.director = ApiHelper.getJsonString(infoJsonObject, "director")
                        if (streamDataModel.youtubeTrailer.isNullOrEmpty())
                            streamDataModel.youtubeTrailer = ApiHelper.getJsonString(infoJsonObject, "youtube_trailer")
                        // extraInfo is filled before the episodes are parsed; the episodes then
                        // use it as their backdrop when no backdrop argument is passed.
                        if (streamDataModel.extraInfo.isNullOrEmpty()) streamDataModel.extraInfo = ApiHelper.getBackdropPath(infoJsonObject)
                    }
                    if (jsonObject.has("episodes")) {
                        val episodesObject = jsonObject.get("episodes")
                        // For an object keyed by season, each value that is an array is read in
                        // the order keys() yields, and non-array values are skipped. Example:
                        // {"1":[e1,e2],"2":[e3]} gives e1, e2, e3.
                        if (episodesObject is JSONObject) {
                            for (item in episodesObject.keys()) {
                                if (episodesObject[item] is JSONArray) {
                                    // The array is rebuilt from its own string form before its
                                    // elements are read as objects; an element that is not an
                                    // object throws and ends parsing.
                                    val jsonArray = JSONArray(episodesObject[item].toString())
                                    for (i in 0 until jsonArray.length()) {
                                        val jsonObject1 = jsonArray.getJSONObject(i)
                                        // An explicit backdrop argument wins over extraInfo, and
                                        // each episode is tagged with the series id.
                                        episodeSeasonModel = ApiHelper.parseEpisodeModel(
                                            jsonObject1, backdrop ?: streamDataModel.extraInfo, streamDataModel.seriesId
                                        )
                                        episodeSeasonModels.add(episodeSeasonModel)
                                    }
                                }
                            }
                        } else if (episodesObject is JSONArray) {
                            for (i in 0 until episodesObject.length()) {
                                // Each element of an array-shaped "episodes" is re-parsed as an
                                // array. A non-array element throws a JSONException, which ends
                                // parsing at that point with only the episodes read so far.
                                val jsonArray = JSONArray(episodesObject[i].toString())
                                for (j in 0 until jsonArray.length()) {
                                    val jsonObject1 = jsonArray.getJSONObject(j)
                                    episodeSeasonModel = ApiHelper.parseEpisodeModel(
                                        jsonObject1, backdrop ?: streamDataModel.extraInfo, streamDataModel.seriesId
                                    )
                                    episodeSeasonModels.add(episodeSeasonModel)
                                }
                            }
                        }
                    }
                    // The cache gets the parsed episodes. If an exception stops parsing, it gets
                    // the episodes read so far, and Success is still returned with whatever info
                    // fields were filled.
                    EpisodeCache.episodes = episodeSeasonModels
                } catch (e: OutOfMemoryError) {
                    e.printStackTrace()
                    e.message
                } catch (e: Exception) {
                    e.printStackTrace()
                    EpisodeCache.episodes = episodeSeasonModels
                }
                // Success is returned whether parsing finished or stopped early, so callers cannot
                // tell a partial parse from a full one.
                ApiResult.Success(streamDataModel)
            }

            is ApiResult.Redirection -> {
                // A redirection repeats the request with the same model and backdrop.
                hitEpisodeApi(streamDataModel, result.url, backdrop)
            }

            is ApiResult.Failure -> {
                ApiResult.Failure(result.error)
            }
        }

    }

    /**
     * Loads "get_vod_info" for the movie and returns a list holding at most one model built from
     * "info". The list is empty when "info" is missing, is not an object, or a JSONException
     * occurs.
     */
    suspend fun hitMovieDetailApiForBackDrop(
        movieDataModel: StreamDataModel, url: String
    ): ApiResult<ArrayList<StreamDataModel>> {
        val result = executeRequest {
            val api = serviceFactory.createService(url)
            val username = AppPreferences2.preferences?.getString("username", "") ?: ""
            val password = AppPreferences2.preferences?.getString("password", "") ?: ""
            api.getVodInfo(username, password, movieDataModel.streamId, "get_vod_info")
        }
        return when (result) {
            is ApiResult.Success -> {
                val jsonNode = result.data
                val arrayList = ArrayList<StreamDataModel>()
                try {
                    var jsonObject: JSONObject?
                    var jsonArray: JSONArray?
                    val gson = Gson()
                    val responseStr = gson.toJson(jsonNode)
                    jsonObject = JSONObject(responseStr)
                    if (jsonObject.has("info")) {
                        // optJSONObject returns null when "info" is not an object, for example an
                        // array, and then nothing is added.
                        val jsonObject1 = jsonObject.optJSONObject("info")
                        if (jsonObject1 != null) {
                            var streamDataModel: StreamDataModel
                            try {
                                // Gson maps the whole info object. If that throws, for example on
                                // a field whose JSON type does not match, the known keys are
                                // copied one by one instead.
                                streamDataModel = gson.fromJson(
                                    jsonObject1.toString(), StreamDataModel::class.java
                                )
                            } catch (e: Exception) {
                                e.printStackTrace()
                                streamDataModel = StreamDataModel()
                                // getString may throw a JSONException here. Because it is raised
                                // inside the catch block, it goes to the outer catch and the list
                                // stays empty.
                                if (jsonObject1.has("genre")) streamDataModel.genre = (
                                    jsonObject1.getString("genre")
                                )
                                if (jsonObject1.has("description")) streamDataModel.description = (
                                    jsonObject1.getString("description")
                                )
                                if (jsonObject1.has("plot")) streamDataModel.plot = (
                                    jsonObject1.getString("plot")
                                )
                                if (jsonObject1.has("youtube_trailer")) streamDataModel.youtubeTrailer = (
                                    jsonObject1.getString("youtube_trailer")
                                )
                                if (jsonObject1.has("director")) streamDataModel.director = (
                                    jsonObject1.getString("director")
                                )
                                if (jsonObject1.has("plot")) streamDataModel.plot = (
                                    jsonObject1.getString("plot")
                                )
                                if (jsonObject1.has("cast")) streamDataModel.cast = (
                                    jsonObject1.getString("cast")
                                )
                                if (jsonObject1.has("rating")) streamDataModel.rating = (
                                    jsonObject1.getString("rating")
                                )
                                if (jsonObject1.has("releasedate")) streamDataModel.releaseDate = (
                                    jsonObject1.getString("releasedate")
                                )
                                if (jsonObject1.has("duration")) streamDataModel.duration = (
                                    jsonObject1.getString("duration")
                                )
                                if (jsonObject1.has("movie_image")) streamDataModel.movieImage = (
                                    jsonObject1.getString("movie_image")
                                )
                                if (jsonObject1.has("genre")) streamDataModel.genre = (
                                    jsonObject1.getString("genre")
                                )
                                if (jsonObject1.has("cover_big")) streamDataModel.coverBig = (
                                    jsonObject1.getString("cover_big")
                                )
                                if (jsonObject1.has("actors")) streamDataModel.actors = (
                                    jsonObject1.getString("actors")
                                )
                                if (jsonObject1.has("youtube_trailer")) streamDataModel.youtubeTrailer = (
                                    jsonObject1.getString("youtube_trailer")
                                )
                            }
                            // Listing fields from the caller's movieDataModel overwrite the ones
                            // in info, while rating is taken from the caller only when info had
                            // none.
                            streamDataModel.streamType = "movie"
                            streamDataModel.categoryId = movieDataModel.categoryId
                            streamDataModel.containerExtension = movieDataModel.containerExtension
                            streamDataModel.added = movieDataModel.added
                            streamDataModel.name = movieDataModel.name
                            streamDataModel.streamIcon = movieDataModel.streamIcon
                            streamDataModel.num = movieDataModel.num
                            streamDataModel.streamId = movieDataModel.streamId
                            if (streamDataModel.rating.isNullOrEmpty()) streamDataModel.rating =
                                movieDataModel.rating
                            try {
                                // backdrop_path is accepted in three shapes: an object, whose
                                // values are joined; an array, whose elements are joined with
                                // commas; or any other value, which is taken as a string.
                                if (jsonObject1.has("backdrop_path")) {
                                    val backdropObject = jsonObject1.optJSONObject("backdrop_path")
                                    if (backdropObject != null) {
                                        // The object's values are joined with commas, like
                                        // the array form.
                                        val stringBuilder = StringBuilder()
                                        for (key in backdropObject.keys()) {
                                            if (stringBuilder.isNotEmpty()) stringBuilder.append(",")
                                            stringBuilder.append(backdropObject.get(key))
                                        }
                                        streamDataModel.extraInfo = stringBuilder.toString()
                                    } else {
                                        jsonArray = jsonObject1.optJSONArray("backdrop_path")
                                        if (jsonArray != null) {
                                            val stringBuilder = StringBuilder()
                                            for (i in 0 until jsonArray.length()) {
                                                // The last element gets no trailing comma. Example:
                                                // ["/x.jpg","/y.jpg"] gives "/x.jpg,/y.jpg".
                                                if (i == jsonArray.length() - 1) {
                                                    stringBuilder.append(jsonArray[i])
                                                } else {
                                                    stringBuilder.append(jsonArray[i])
                                                        .append(",")
                                                }
                                            }
                                            streamDataModel.extraInfo = stringBuilder.toString()
                                        } else if (jsonObject1.has("backdrop_path")) {
                                            streamDataModel.extraInfo =
                                                jsonObject1.getString("backdrop_path")
                                        }
                                    }
                                }
                            } catch (e: Exception) {
                                // A failure while reading the backdrop leaves extraInfo unset, but
                                // the model is still added below.
                                e.printStackTrace()
                            }
                            arrayList.add(streamDataModel)
                        }
                    }
                } catch (e: JSONException) {
                    e.printStackTrace()
                }
                // Success is returned even when parsing failed, so an empty list can mean either
                // no info or bad JSON.
                ApiResult.Success(arrayList)
            }

            is ApiResult.Redirection -> {
                // A redirection repeats the request for the same movie at the new URL.
                hitMovieDetailApiForBackDrop(movieDataModel, result.url)
            }

            is ApiResult.Failure -> {
                ApiResult.Failure(result.error)
            }
        }

    }

    /**
     * Requests "get_series" through getUserInfo and expects a JSON array. Each element becomes a
     * StreamDataModel whose extraInfo holds its backdrop paths, joined with commas.
     */
    suspend fun hitSeriesDataAPiWithBackdrop(
        url: String
    ): ApiResult<ArrayList<StreamDataModel>> {
        val result = executeRequest {
            val api = serviceFactory.createService(url)
            val username = AppPreferences2.preferences?.getString("username", "") ?: ""
            val password = AppPreferences2.preferences?.getString("password", "") ?: ""
            api.getUserInfo(username, password, "get_series")
        }
        return when (result) {
            is ApiResult.Success -> {
                val jsonArrayNode = result.data
                val gson = Gson()
                val responseStr = gson.toJson(jsonArrayNode)
                val arrayList = ArrayList<StreamDataModel>()
                try {
                    // A response that is not an array throws a JSONException here, which is caught
                    // below and gives Success with an empty list.
                    val jsonArray = JSONArray(responseStr)
                    var jsonObject1: JSONObject?
                    var jsonArray1: JSONArray?
                    for (i in 0 until jsonArray.length()) {
                        // An element that is not an object throws and ends the loop, so the list
                        // keeps only the series before it.
                        val jsonObject = jsonArray.getJSONObject(i)
                        var streamDataModel: StreamDataModel
                        try {
                            streamDataModel = gson.fromJson(
                                jsonObject.toString(), StreamDataModel::class.java
                            )
                        } catch (e: Exception) {
                            e.printStackTrace()
                            // The fallback copies only the listed keys; fields absent from the
                            // element stay at the StreamDataModel defaults.
                            streamDataModel = StreamDataModel()
                            if (jsonObject.has("genre")) streamDataModel.genre = (
                                jsonObject.getString("genre")
                            )
                            if (jsonObject.has("description")) streamDataModel.description = (
                                jsonObject.getString("description")
                            )
                            if (jsonObject.has("plot")) streamDataModel.plot = (
                                jsonObject.getString("plot")
                            )
                            if (jsonObject.has("youtube_trailer")) streamDataModel.youtubeTrailer = (
                                jsonObject.getString("youtube_trailer")
                            )
                            if (jsonObject.has("director")) streamDataModel.director = (
                                jsonObject.getString("director")
                            )
                            if (jsonObject.has("plot")) streamDataModel.plot = (
                                jsonObject.getString("plot")
                            )
                            if (jsonObject.has("cast")) streamDataModel.cast = (
                                jsonObject.getString("cast")
                            )
                            if (jsonObject.has("rating")) streamDataModel.rating = (
                                jsonObject.getString("rating")
                            )
                            if (jsonObject.has("releasedate")) streamDataModel.releaseDate = (
                                jsonObject.getString("releasedate")
                            )
                            if (jsonObject.has("duration")) streamDataModel.duration = (
                                jsonObject.getString("duration")
                            )
                            if (jsonObject.has("movie_image")) streamDataModel.movieImage = (
                                jsonObject.getString("movie_image")
                            )
                            if (jsonObject.has("genre")) streamDataModel.genre = (
                                jsonObject.getString("genre")
                            )
                            if (jsonObject.has("cover_big")) streamDataModel.coverBig = (
                                jsonObject.getString("cover_big")
                            )
                            if (jsonObject.has("actors")) streamDataModel.actors = (
                                jsonObject.getString("actors")
                            )
                            if (jsonObject.has("youtube_trailer")) streamDataModel.youtubeTrailer = (
                                jsonObject.getString("youtube_trailer")
                            )
                        }
                        // The backdrop is handled in the same three shapes as in
                        // hitMovieDetailApiForBackDrop: object values joined, array elements
                        // joined with commas, or a plain value used as a string.
                        if (jsonObject.has("backdrop_path")) {
                            jsonObject1 = jsonObject.optJSONObject("backdrop_path")
                            if (jsonObject1 != null) {
                                // The object's values are joined with commas, like the array
                                // form.
                                val stringBuilder = StringBuilder()
                                for (key in jsonObject1.keys()) {
                                    if (stringBuilder.isNotEmpty()) stringBuilder.append(",")
                                    stringBuilder.append(jsonObject1.get(key))
                                }
                                streamDataModel.extraInfo = stringBuilder.toString()
                            } else {
                                jsonArray1 = jsonObject.optJSONArray("backdrop_path")
                                if (jsonArray1 != null) {
                                    val stringBuilder = StringBuilder()
                                    for (i in 0 until jsonArray1.length()) {
                                        // The last element is appended without a comma, so a
                                        // single-element array gives just that path.
                                        if (i == jsonArray1.length() - 1) {
                                            stringBuilder.append(jsonArray1[i])
                                        } else {
                                            stringBuilder.append(jsonArray1[i]).append(",")
                                        }
                                    }
                                    streamDataModel.extraInfo = stringBuilder.toString()
                                } else if (jsonObject.has("backdrop_path")) {
                                    streamDataModel.extraInfo =
                                        jsonObject.getString("backdrop_path")
                                }
                            }
                        }
                        // Every element that reaches this point is added, whether it came from
                        // Gson or from the fallback copy.
                        arrayList.add(streamDataModel)
                    }
                } catch (e: OutOfMemoryError) {
                    e.printStackTrace()
                    e.message
                } catch (e: Exception) {
                    e.printStackTrace()
                }
                ApiResult.Success(arrayList)
            }

            is ApiResult.Redirection -> {
                // A redirection repeats the series request at the new URL.
                hitSeriesDataAPiWithBackdrop(result.url)
            }

            is ApiResult.Failure -> {
                ApiResult.Failure(result.error)
            }
        }

    }

}
