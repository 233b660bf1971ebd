package app.helpers;

import android.content.Context;

import app.notify.ToastHelper;
import com.player.devplayer.activities.AppActivity;
import hd.Intrinsics;
import hd.u_2;

/**
 * Same retry steps: increment the shared count, show "Retrying (n/5)", then start the download
 * again with unchanged arguments.
 */
public final class RetryDownloadAltRunnable implements Runnable {

	public final Context context;
	public final u_2 fileName;
	public final long durationMs;
	public final String downloadUrl;

	public RetryDownloadAltRunnable(Context context, u_2 fileName, long durationMs, String downloadUrl) {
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
		// The static count is shared with every other retry, so successive retries read 1/5, 2/5,
		// and so on.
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
