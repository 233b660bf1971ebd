/*
 * Retries a recording download: it raises the shared RecordingManager.retryCount, shows a toast
 * with that count out of 5, then calls startDownload again with the same URL and duration.
 */
package app.helpers;

import android.content.Context;

import app.helpers.ToastUtils;
import com.player.devplayer.activities.AppActivity;
import hd.Intrinsics;
import kotlin.jvm.internal.Ref;

public final class RetryDownloadAltRunnable implements Runnable {

	public final Context context;
	/**
	 * A shared mutable holder; its element is read only when run executes, so a name set after
	 * construction is the one used.
	 */
	public final Ref.ObjectRef fileName;
	public final long durationMs;
	public final String downloadUrl;

	public RetryDownloadAltRunnable(Context context, Ref.ObjectRef fileName, long durationMs, String downloadUrl) {
		this.context = context;
		this.fileName = fileName;
		this.durationMs = durationMs;
		this.downloadUrl = downloadUrl;
	}

	@Override
	public final void run() {
		Context context = this.context;
		Ref.ObjectRef fileName = this.fileName;
		long durationMs = this.durationMs;
		String downloadUrl = this.downloadUrl;
		Intrinsics.checkNotNullParameter(context, "$context");
		Intrinsics.checkNotNullParameter(fileName, "$fileName");
		Intrinsics.checkNotNullParameter(downloadUrl, "$downLoadingURL");
		// The counter is static and shared, so each run raises it by one; if it stood at 2, this
		// run shows Retrying (3/5).
		RecordingManager.retryCount++;
		String message = "Retrying (" + RecordingManager.retryCount + "/5)";
		if (!(message == null || message.length() == 0)) {
			ToastUtils.show(3000, 3, message);
		}

		// The file name is read from fileName.element as a String.
		RecordingManager.startDownload(context, (String) fileName.element, durationMs, downloadUrl);
	}
}
