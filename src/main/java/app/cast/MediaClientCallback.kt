package app.cast

import android.content.Context
import com.google.android.gms.cast.framework.media.RemoteMediaClient

/**
 * Registered on the cast session's remote client just before a load request. It listens until the
 * receiver reports a status for the loaded item, then unregisters itself, so callbacks do not
 * pile up with every cast.
 */
class MediaClientCallback(
    private val context: Context,
    private val remoteMediaClient: RemoteMediaClient
) : RemoteMediaClient.Callback() {

    override fun onStatusUpdated() {
        if (remoteMediaClient.mediaStatus != null) {
            remoteMediaClient.unregisterCallback(this)
        }
    }
}
