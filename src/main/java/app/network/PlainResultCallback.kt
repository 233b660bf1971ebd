/*
 * Resumes the coroutine with the response body when the status is 2xx, and with an HttpException
 * holding the response otherwise. A transport failure resumes with its throwable.
 */
package app.network

import kotlin.coroutines.Continuation
import retrofit2.Call
import retrofit2.Callback
import retrofit2.HttpException
import retrofit2.Response

internal class PlainResultCallback(private val continuation: Continuation<Any?>) : Callback<Any?> {
    override fun onResponse(call: Call<Any?>, response: Response<Any?>) {
        if (response.isSuccessful()) {
            // A successful reply with no body resumes with null rather than failing.
            continuation.resumeWith(Result.success(response.body()))
        } else {
            continuation.resumeWith(Result.failure(HttpException(response)))
        }
    }

    override fun onFailure(call: Call<Any?>, t: Throwable) {
        continuation.resumeWith(Result.failure(t))
    }
}
