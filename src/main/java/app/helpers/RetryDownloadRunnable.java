package app.helpers;

import android.content.Context;

import app.notify.ToastHelper;
import com.player.devplayer.activities.AppActivity;
import hd.Intrinsics;
import hd.u_2;

/**
 * Retries a recording. It increments the shared retry count, shows "Retrying (n/5)", and restarts
 * the download with the same name, duration and URL.
 */
public final class RetryDownloadRunnable implements Runnable {

	public final Context context;
	public final u_2 fileName;
	public final long durationMs;
	public final String downloadUrl;

	public RetryDownloadRunnable(Context context, u_2 fileName, long durationMs, String downloadUrl) {
		this.context = context;
		this.fileName = fileName;
		this.durationMs = durationMs;
		this.downloadUrl = downloadUrl;
	}

	@Override
	public final void run() {
		Context context = this.context;
		u_2 fileName = this.fileName;
		long durationMs = this.durationMs;
		String downloadUrl = this.downloadUrl;
		Intrinsics.checkNotNullParameter(context, "$context");
		Intrinsics.checkNotNullParameter(fileName, "$fileName");
		Intrinsics.checkNotNullParameter(downloadUrl, "$downLoadingURL");
		// The count goes up before the message is built, so the first retry shows "Retrying
		// (1/5)".
		RecordingManager.retryCount++;
		String message = android.support.v4.media.g_2.c(new StringBuilder("Retrying ("), RecordingManager.retryCount, "/5)");

		if (!(message == null || message.length() == 0)) {
			int duration = ToastUtils.duration;
			AppActivity activity = AppActivity.instance;
			ToastHelper.showToast(3000, 3, message);
		}
		// The file name is read from fileName.e as a String.
		RecordingManager.startDownload(context, (String) fileName.e, durationMs, downloadUrl);
	}
}
