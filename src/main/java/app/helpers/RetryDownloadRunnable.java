/*
 * Performs one retry of a recording download: it bumps the static retry counter, toasts the
 * attempt number against 5, then restarts the download with the stored name, duration and URL.
 */
package app.helpers;

import android.content.Context;

import app.helpers.ToastUtils;
import com.player.devplayer.activities.AppActivity;
import hd.Intrinsics;
import kotlin.jvm.internal.Ref;

public final class RetryDownloadRunnable implements Runnable {

	public final Context context;
	public final Ref.ObjectRef fileName;
	public final long durationMs;
	public final String downloadUrl;

	public RetryDownloadRunnable(Context context, Ref.ObjectRef fileName, long durationMs, String downloadUrl) {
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
		// retryCount lives in RecordingManager, so runs of either retry class add to one total;
		// starting from 1, this run shows Retrying (2/5).
		RecordingManager.retryCount++;
		String message = "Retrying (" + RecordingManager.retryCount + "/5)";

		if (!(message == null || message.length() == 0)) {
			ToastUtils.show(3000, 3, message);
		}
		// The file name is read from fileName.element as a String.
		RecordingManager.startDownload(context, (String) fileName.element, durationMs, downloadUrl);
	}
}
