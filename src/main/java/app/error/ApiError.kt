package app.error

/**
 * Why a request to the panel or another server failed (carried by ApiResult.Failure).
 */
sealed class ApiError {
    /** No usable answer (e.g. an empty body), or a cause that was not recognised. */
    object Unknown : ApiError()

    /** The server answered with a non-success HTTP status. */
    class Http(val code: Int, val message: String?) : ApiError()

    /** The request did not complete (no connection, timeout, unreadable body...). */
    class Network(val cause: Throwable) : ApiError()
}
