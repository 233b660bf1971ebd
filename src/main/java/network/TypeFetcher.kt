package network

import listener.OnStringResultListener
import okhttp3.Call
import okhttp3.Callback
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Response
import java.io.IOException
import java.util.concurrent.TimeUnit

/**
 * Resolves the address a stream URL finally serves from (following the panel's redirects) before it
 * is handed to a cast device. The result arrives on an OkHttp thread: the final URL, or "" when
 * the request fails.
 */
object TypeFetcher {

    private val client: OkHttpClient by lazy {
        OkHttpClient.Builder()
            .connectTimeout(30, TimeUnit.SECONDS)
            .readTimeout(30, TimeUnit.SECONDS)
            .followRedirects(true)
            .followSslRedirects(true)
            .build()
    }

    @JvmStatic
    fun fetch(listener: OnStringResultListener, url: String) {
        val request = try {
            Request.Builder().url(url).head().build()
        } catch (e: IllegalArgumentException) {
            listener.onResult("")
            return
        }
        client.newCall(request).enqueue(object : Callback {
            override fun onFailure(call: Call, e: IOException) {
                listener.onResult("")
            }

            override fun onResponse(call: Call, response: Response) {
                response.use {
                    listener.onResult(it.request.url.toString())
                }
            }
        })
    }
}
