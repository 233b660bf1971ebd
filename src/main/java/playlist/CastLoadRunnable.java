/*
 * Loads one media item onto a Cast receiver when run. It takes the session's RemoteMediaClient,
 * registers a MediaClientCallback on it, then sends a load request that autoplays from position
 * zero. The three fields are fixed at construction, so the runnable can be posted to a handler and
 * run later with the same item, session and context.
 */
package playlist;

import android.content.Context;

import com.google.android.gms.cast.MediaInfo;
import com.google.android.gms.cast.MediaLoadRequestData;
import com.google.android.gms.cast.framework.CastSession;
import com.google.android.gms.cast.framework.media.RemoteMediaClient;

import app.cast.MediaClientCallback;

/**
 * Runnable that loads a media item onto the connected Chromecast device
 * via the {@link CastSession}'s {@link RemoteMediaClient}.
 */
public final class CastLoadRunnable implements Runnable {
    public final MediaInfo mediaInfo;
    public final CastSession castSession;
    public final Context context;

    public CastLoadRunnable(MediaInfo mediaInfo, CastSession castSession, Context context) {
        this.mediaInfo = mediaInfo;
        this.castSession = castSession;
        this.context = context;
    }

    @Override
    public final void run() {
        MediaInfo mediaInfo = this.mediaInfo;
        CastSession castSession = this.castSession;
        Context context = this.context;
        // This may be null when the session has no media channel. Both the callback registration
        // and the load are then skipped, so the run does nothing.
        RemoteMediaClient remoteMediaClient = castSession.getRemoteMediaClient();
        if (remoteMediaClient != null) {
            MediaClientCallback callback = new MediaClientCallback(context, remoteMediaClient);
            remoteMediaClient.registerCallback(callback);
        }
        MediaLoadRequestData mediaLoadRequestData = new MediaLoadRequestData.Builder()
                .setMediaInfo(mediaInfo)
                .setAutoplay(Boolean.TRUE)
                .setCurrentTime(0L)
                .build();
        if (remoteMediaClient != null) {
            remoteMediaClient.load(mediaLoadRequestData);
        }
    }
}
