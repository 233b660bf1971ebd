package app.repository

import app.net.ApiResult
import app.network.NetworkResponse

private class ExecuteJob(
    private val block: suspend () -> NetworkResponse<Any>,
    private val repository: BaseRepository,
) {
    /**
     * An Exception or OutOfMemoryError becomes a Failure carrying appConfig's message. Other
     * Errors still propagate to the caller.
     */
    suspend operator fun invoke(): ApiResult<Any> {
        return try {
            repository.toResult(block())
        } catch (error: OutOfMemoryError) {
            error.printStackTrace()
            error.message
            ApiResult.Failure(repository.appConfig.errorMessage(error))
        } catch (exception: Exception) {
            exception.printStackTrace()
            ApiResult.Failure(repository.appConfig.errorMessage(exception))
        }
    }
}
