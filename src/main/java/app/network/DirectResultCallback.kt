/*
 * Resumes the coroutine with the whole Retrofit Response for any HTTP reply, error status codes
 * included, and with the throwable when the call fails.
 */
package app.network

import kotlin.coroutines.Continuation
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

internal class DirectResultCallback(private val continuation: Continuation<Any?>) : Callback<Any?> {
    override fun onResponse(call: Call<Any?>, response: Response<Any?>) {
        continuation.resumeWith(Result.success(response))
    }

    override fun onFailure(call: Call<Any?>, t: Throwable) {
        continuation.resumeWith(Result.failure(t))
    }
}
