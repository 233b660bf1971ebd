/*
 * OkHttp callback that turns a GET response into the URL given to OnStringResultListener. It
 * returns the final URL on success and the original URL on failure or any other status. On a 301
 * or 302 it starts another resolveRedirect pass.
 */
package app.net

import android.util.Log
import java.io.IOException
import listener.OnStringResultListener
import okhttp3.Call
import okhttp3.Callback
import okhttp3.Response

internal class CastRedirectCallback(
    private val callback: OnStringResultListener,
    private val url: String,
    private val owner: ApiHelper
) :
    Callback {
    override fun onFailure(call: Call, e: IOException) {
        e.printStackTrace()
        callback.onResult(url)
        Log.e("chrome cast ====>  ", "Unable to cast,please try again")
    }

    override fun onResponse(call: Call, response: Response) {
        // OkHttp follows redirects by default, so request.url is where the chain ended. Closing
        // the response first frees the body, while the status and the request stay readable.
        response.close()
        if (response.isSuccessful) {
            val link = response.request.url.toString()
            Log.e("redirected url", "url->$link")
            callback.onResult(link)
        } else if (response.code == 301 || response.code == 302) {
            val link = response.request.url.toString()
            owner.resolveRedirect(callback, link)
        } else {
            callback.onResult(url)
        }
    }
}
