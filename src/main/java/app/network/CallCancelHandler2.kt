/*
 * Cancels the wrapped Retrofit call when invoked, ignoring the given cause.
 */
package app.network

import retrofit2.Call

internal class CallCancelHandler2(private val call: Call<*>) : ((Throwable?) -> Unit) {
    override fun invoke(cause: Throwable?) {
        this.call.cancel()
    }
}
