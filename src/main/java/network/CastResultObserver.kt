package network

import android.content.Context
import android.os.Handler
import app.cast.MediaClientCallback
import app.logging.ErrorLogger
import com.google.android.gms.cast.MediaInfo
import com.google.android.gms.cast.MediaLoadRequestData
import com.google.android.gms.cast.MediaMetadata
import com.google.android.gms.cast.framework.media.RemoteMediaClient
import okhttp3.Call
import okhttp3.Callback
import okhttp3.Response
import java.io.IOException

/**
 * Result of probing a live stream URL before casting it: the URL the server finally answered on
 * (after redirects) is loaded on the cast receiver as a live HLS stream, on the handler's thread.
 * A failed probe or an error status casts nothing.
 */
class CastResultObserver(
    private val metadata: MediaMetadata,
    private val handler: Handler,
    private val remoteClient: RemoteMediaClient?,
    private val context: Context
) : Callback {

    override fun onFailure(call: Call, e: IOException) {
        ErrorLogger.debug("cast", "probe failed: ${e.message}")
    }

    override fun onResponse(call: Call, response: Response) {
        val finalUrl = response.request.url.toString()
        val success = response.isSuccessful
        response.close()
        if (!success) {
            ErrorLogger.debug("cast", "probe answered ${response.code} for $finalUrl")
            return
        }
        val client = remoteClient ?: return
        val mediaInfo = MediaInfo.Builder(finalUrl)
            .setStreamType(MediaInfo.STREAM_TYPE_LIVE)
            .setContentType("application/x-mpegURL")
            .setMetadata(metadata)
            .build()
        handler.post {
            client.registerCallback(MediaClientCallback(context, client))
            client.load(
                MediaLoadRequestData.Builder().setMediaInfo(mediaInfo).setAutoplay(true).build()
            )
        }
    }
}
