/*
 * Turns Retrofit calls into ApiResult values. executeRequest runs the call on the injected
 * dispatcher and maps thrown errors through config, while resolveResponse sorts responses by HTTP
 * status into success, redirection or failure. A redirect also saves the new base URL in
 * preferences.
 */
package app.repository

import app.config.AppConfig
import app.error.ApiError
import app.parental.AppPreferences2
import app.scheduling.DispatcherHolder
import kotlinx.coroutines.withContext
import app.net.ApiResult
import retrofit2.HttpException
import retrofit2.Response

open class ApiRequestHandler(
    val config: AppConfig,
    val dispatchers: DispatcherHolder
) {

    /**
     * Runs the call on the IO dispatcher. A call that throws (no connection, timeout, unreadable
     * body) or gives no response becomes a Failure with config's message for it, as ExecuteJob
     * does.
     */
    suspend fun <DataType : Any> executeRequest(apiCall: suspend () -> Response<out DataType?>?): ApiResult<DataType> =
        withContext(dispatchers.dispatcher) {
            try {
                val response = apiCall()
                // A null response maps to ApiError.Unknown, not to a message from config.
                if (response != null) resolveResponse(response) else ApiResult.Failure(ApiError.Unknown)
            } catch (error: OutOfMemoryError) {
                error.printStackTrace()
                ApiResult.Failure(config.errorMessage(error))
            } catch (exception: Exception) {
                exception.printStackTrace()
                ApiResult.Failure(config.errorMessage(exception))
            }
        }

    fun <DataType : Any> resolveResponse(
        response: Response<out DataType?>
    ): ApiResult<DataType> {
        return when (response.raw().code) {
            in 200 until 300 -> {
                val data = response.body()
                // A 2xx reply with no body becomes a Failure, not a Success.
                if (data != null) {
                    ApiResult.Success(data)
                } else {
                    ApiResult.Failure(ApiError.Unknown)
                }
            }

            // 301/302: the server moved, so the new base URL is stored and handed back
            in 301 until 303 -> {
                val location = response.raw().header("Location")
                if (location != null) {
                    // The split keeps the text before the first /player_api.php match, so
                    // base/player_api.php?query gives base; with no match the whole Location is
                    // kept.
                    val updatedUrl = Regex("/player_api.php").split(location)
                    // With a null editor nothing is saved, but Redirection is still returned.
                    AppPreferences2.editor?.putString("url", updatedUrl[0])
                    AppPreferences2.editor?.apply()
                    ApiResult.Redirection(updatedUrl[0])
                } else {
                    ApiResult.Failure(config.parseError(HttpException(response)))
                }
            }

            else -> {
                // Every other code, including 3xx above 302, goes through parseError.
                ApiResult.Failure(config.parseError(HttpException(response)))
            }
        }
    }

}
