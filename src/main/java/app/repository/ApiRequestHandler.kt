package app.repository

import app.drawable.AppConfig
import app.error.ApiError
import app.parental.AppPreferences2
import app.scheduling.DispatcherHolder
import kotlinx.coroutines.withContext
import app.network.i0_2
import app.network.k_2
import app.net.ApiResult
import ud.f0

open class ApiRequestHandler(
    val config: AppConfig,
    val dispatchers: DispatcherHolder
) {

    suspend fun <DataType : Any> executeRequest(apiCall: suspend () -> i0_2<DataType>): ApiResult<DataType> =
        withContext(dispatchers.dispatcher) {
            resolveResponse(apiCall())
        }

    private fun <DataType : Any> resolveResponse(
        response: i0_2<DataType>
    ): ApiResult<DataType> {
        // Outcomes by range: 200–299 succeed, 301–302 redirect, and all other values become a
        // parsed failure.
        return when (response.a.h) {
            in 200 until 300 -> {
                val data = response.b
                if (data != null) {
                    ApiResult.Success(data)
                } else {
                    ApiResult.Failure(ApiError.Unknown)
                }
            }

            // 301/302: the server moved, so the new base URL is stored and handed back
            in 301 until 303 -> {
                val location = f0.c(response.a, "Location")
                if (location != null) {
                    // Text before the first "/player_api.php" becomes the new base. A Location
                    // without it is kept whole.
                    val updatedUrl = Regex("/player_api.php").split(location)
                    // If editor is null nothing is saved, but Redirection is still returned.
                    AppPreferences2.editor?.putString("url", updatedUrl[0])
                    AppPreferences2.editor?.apply()
                    ApiResult.Redirection(updatedUrl[0])
                } else {
                    ApiResult.Failure(config.parseError(k_2(response)))
                }
            }

            else -> {
                ApiResult.Failure(config.parseError(k_2(response)))
            }
        }
    }

}
