/*
 * Runs a suspending Retrofit call and resolves its response into an ApiResult. Any Exception or
 * OutOfMemoryError becomes a Failure carrying the config's error message.
 */
package app.repository

import app.net.ApiResult
import retrofit2.Response

private class ExecuteJob(
    private val block: suspend () -> Response<Any>,
    private val repository: ApiRequestHandler,
) {
    suspend operator fun invoke(): ApiResult<Any> {
        return try {
            repository.resolveResponse(block())
        } catch (error: OutOfMemoryError) {
            error.printStackTrace()
            error.message
            ApiResult.Failure(repository.config.errorMessage(error))
        } catch (exception: Exception) {
            exception.printStackTrace()
            ApiResult.Failure(repository.config.errorMessage(exception))
        }
    }
}
