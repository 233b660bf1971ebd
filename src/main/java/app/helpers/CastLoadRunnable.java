/*
 * Starts playback of one media item on a Cast receiver: it takes the session's remote media
 * client, registers a MediaClientCallback built from the context and that client, then loads the
 * item.
 */
package app.helpers;

import android.content.Context;

import app.cast.MediaClientCallback;
import com.google.android.gms.cast.MediaInfo;
import com.google.android.gms.cast.MediaLoadRequestData;
import com.google.android.gms.cast.framework.CastSession;
import com.google.android.gms.cast.framework.media.RemoteMediaClient;
import hd.Intrinsics;

public final class CastLoadRunnable implements Runnable {

	public final MediaInfo mediaInfo;
	public final CastSession session;
	public final Context context;

	public CastLoadRunnable(MediaInfo mediaInfo, CastSession session, Context context) {
		this.mediaInfo = mediaInfo;
		this.session = session;
		this.context = context;
	}

	@Override
	public final void run() {
		MediaInfo mediaInfo = this.mediaInfo;
		CastSession castSession = this.session;
		Context context = this.context;

		Intrinsics.checkNotNullParameter(mediaInfo, "$mediaInfo");
		Intrinsics.checkNotNullParameter(castSession, "$it");
		Intrinsics.checkNotNullParameter(context, "$context");
		RemoteMediaClient remoteMediaClient = castSession.getRemoteMediaClient();
		// The client may be null; then no callback is registered, nothing is loaded, and run ends
		// quietly.
		if (remoteMediaClient != null) {
			remoteMediaClient.registerCallback(new MediaClientCallback(context, remoteMediaClient));
		}
		// Autoplay is on and the start time is 0, so the receiver begins playing from the start as
		// soon as the load finishes.
		MediaLoadRequestData build = new MediaLoadRequestData.Builder().setMediaInfo(mediaInfo).setAutoplay(Boolean.TRUE).setCurrentTime(0).build();
		if (remoteMediaClient != null) {
			remoteMediaClient.load(build);
		}
	}
}
