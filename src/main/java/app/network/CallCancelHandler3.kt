/*
 * Cancels the wrapped Retrofit call when invoked, ignoring the given throwable.
 */
package app.network

import retrofit2.Call

class CallCancelHandler3(private val call: Call<*>) : ((Throwable?) -> Unit) {
    override fun invoke(e: Throwable?) {
        call.cancel()
    }
}
