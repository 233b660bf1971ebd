package app.config

import app.error.ApiError
import retrofit2.HttpException

/**
 * Turns request failures into [ApiError] values for ApiResult.Failure.
 */
class AppConfig {

    /** A non-success HTTP answer: its status code and message. */
    fun parseError(exception: HttpException): ApiError =
        ApiError.Http(exception.code(), exception.message())

    /** A request that did not complete; an HTTP failure keeps its status. */
    fun errorMessage(throwable: Throwable): ApiError =
        if (throwable is HttpException) parseError(throwable) else ApiError.Network(throwable)
}
