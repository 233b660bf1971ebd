/*
 * Declares the HTTP endpoints Retrofit turns into calls. Most go to player_api.php with username
 * and password, where the action value picks the operation. Suspend methods return a Response to
 * await, while the Call-returning methods are executed or enqueued by the caller. The rest fetch a
 * DNS config, a client record, a key activation and TMDB person or title details, each resolved
 * against the base URL the service was built with.
 */
package app.net

import com.player.devplayer.firebase.models.User
import com.player.devplayer.models.AppUpdateDataModel
import com.player.devplayer.models.CategoryModel
import com.player.devplayer.models.SingleEPGModel
import com.player.devplayer.models.StreamDataModel
import com.player.devplayer.models.UserAuthModelClass
import com.player.devplayer.models.codeactivator.Authentication
import com.player.devplayer.tmdb.models.TMDBCastPersonResponse
import com.player.devplayer.tmdb.models.TMDBInfoModel
import retrofit2.Call
import retrofit2.Response
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query
import com.google.gson.JsonArray
import com.google.gson.JsonElement

interface ApiService {
    /**
     * Same EPG request as getEpg, but the fields travel form-encoded in a POST body rather than in
     * the query string.
     */
    @POST("player_api.php")
    @FormUrlEncoded
    suspend fun postEpg(
        @Field("username") userName: String?,
        @Field("password") password: String?,
        @Field("stream_id") streamId: String?,
        @Field("action") action: String
    ): Response<SingleEPGModel>


    @GET("player_api.php")
    suspend fun getUserAuth(@Query("username") userName: String?,
                            @Query("password") password: String?): Response<UserAuthModelClass>



    @GET("player_api.php")
    suspend fun getUserInfo(
        @Query("username") userName: String?,
        @Query("password") password: String?,
        @Query("action") action: String
    ): Response<JsonArray>


    /**
     * Series info comes back as a generic JsonElement tree, so the caller walks its shape itself;
     * getVodInfo does the same for a single VOD item.
     */
    @GET("player_api.php")
    suspend fun getSeriesInfo(
        @Query("username") userName: String?,
        @Query("password") password: String?,
        @Query("series_id") seriesId: String?,
        @Query("action") action: String
    ): Response<JsonElement>


    @GET("/player_api.php")
    suspend fun getEpg(
        @Query("username") userName: String?,
        @Query("password") password: String?,
        @Query("stream_id") streamId: String?,
        @Query("action") action: String
    ): Response<SingleEPGModel>


    @GET("player_api.php")
   fun getShortEpg(
        @Query("username") userName: String?,
        @Query("password") password: String?,
        @Query("stream_id") streamId: String?,
        @Query("action") action: String
    ): Call<SingleEPGModel>



    /**
     * Call-returning twin of getEpgLimited, but with a relative path, so any path in the base URL
     * is kept.
     */
    @GET("player_api.php")
    fun getEpgLimitedBlocking(
        @Query("username") userName: String?,
        @Query("password") password: String?,
        @Query("stream_id") streamId: String?,
        @Query("limit") limit: Int,
        @Query("action") action: String
    ): Call<SingleEPGModel>


    @GET("/player_api.php")
    suspend fun getEpgLimited(
        @Query("username") userName: String?,
        @Query("password") password: String?,
        @Query("stream_id") streamId: String?,
        @Query("limit") limit: Int,
        @Query("action") action: String
    ): Response<SingleEPGModel>

    /**
     * A null action is left out of the query by Retrofit, so the server then sees only the
     * credentials.
     */
    @GET("player_api.php")
    suspend fun getStreams(
        @Query("username") userName: String?,
        @Query("password") password: String?,
        @Query("action") action: String?
    ): Response<ArrayList<StreamDataModel>?>

    @GET("player_api.php")
    suspend fun getCategories(
        @Query("username") userName: String?,
        @Query("password") password: String?,
        @Query("action") action: String?
    ): Response<ArrayList<CategoryModel>?>


    @GET("player_api.php")
    suspend fun getVodInfo(
        @Query("username") userName: String?,
        @Query("password") password: String?,
        @Query("vod_id") vodId: String?,
        @Query("action") action: String
    ): Response<JsonElement>


    @GET("xplayer/dns.json")
    suspend fun getDnsConfig(
    ): Response<AppUpdateDataModel>


    @GET("clients/YOUR_CLIENT_ID")
    fun getClient(
        @Query("key") id: String?
        ):
            Call<User>

    /**
     * Only os is non-null here; a null key, app name or unique id drops that parameter from the
     * query.
     */
    @GET("index.php/api/key_activation")
    suspend fun activateKey(
        @Query("key") key: String?,
        @Query("app_name") name: String?,
        @Query("unique_id") id: String?,
        @Query("os") os: String
    ): Response<Authentication>


    /**
     * A null id makes Retrofit throw when the call is built, since path values may not be null.
     */
    @GET("person/{id}")
    suspend fun getPersonDetails(
        @Path("id") id: Int?,
        @Query("api_key") key: String,
        @Query("append_to_response") append: String,
        @Query("language") language: String
    ): Response<TMDBCastPersonResponse>

    /** TMDB's movie/{id} or tv/{id}; append "credits" for the cast list. */
    @GET("{type}/{id}")
    suspend fun getTMDBInfo(
        @Path("type") type: String,
        @Path("id") id: Int?,
        @Query("api_key") key: String,
        @Query("append_to_response") append: String,
        @Query("language") language: String
    ): Response<TMDBInfoModel>


}
