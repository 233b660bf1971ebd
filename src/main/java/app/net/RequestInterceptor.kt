/*
 * OkHttp interceptor that copies each request through newBuilder, adds nothing, and hands it on
 * down the chain.
 */
package app.net

import android.content.Context
import okhttp3.Interceptor
import okhttp3.Response

class RequestInterceptor(context: Context) : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        val requestBuilder = request.newBuilder()

        return chain.proceed(requestBuilder.build())
    }


}
