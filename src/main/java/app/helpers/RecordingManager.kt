/*
 * Coordinates a timed stream recording. startDownload runs DownloadTask on an IO thread and
 * startRecording posts the progress notification and starts DownloadWaitTimer. onNext, on the main
 * thread, then picks completion, a delayed retry or failure. The singleton's mutable flags are
 * shared by DownloadTask, both timers and the retry runnables, so startDownload resets them before
 * each run. updateStatus ends a run by cancelling timers and notifications and posting a status
 * notification.
 */
package app.helpers

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.content.Context
import android.os.Build
import android.os.CountDownTimer
import android.os.Environment
import android.os.Handler
import android.os.Looper
import androidx.core.app.NotificationCompat
import app.parental.AppPreferences
import com.fenbetix.R
import io.reactivex.Flowable
import io.reactivex.Observable
import io.reactivex.Observer
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import java.io.File
import java.io.OutputStream
import kotlin.jvm.internal.Ref

object RecordingManager {

	var statusBuilder: NotificationCompat.Builder? = null
	var progressBuilder: NotificationCompat.Builder? = null
	var recordingTimer: CountDownTimer? = null
	var downloadTimer: CountDownTimer? = null
	var completed = false
	/**
	 * An array lets the elapsed-seconds count change in place. startDownload resets it to 1.
	 */
	val tickCounter = longArrayOf(1)
	var notification: Notification? = null
	var notificationManager: NotificationManager? = null
	var statusNotificationManager: NotificationManager? = null
	var downloadStarted = false
	var timeExpired = false
	/**
	 * DownloadTask sets this on an exception, and each received chunk clears it. While true,
	 * toasts are suppressed and an existing file keeps its name.
	 */
	var retrying = false
	@JvmField
	var retryCount = 0
	var failed = false

	fun startRecording(context: Context, duration: Long) {
		notificationManager?.cancelAll()
		statusNotificationManager?.cancelAll()
		if (!retrying) ToastUtils.show(3000, 1, "Recording Started")
		notificationManager =
			context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager?
		progressBuilder = NotificationCompat.Builder(context)
		// Both branches post under id 12345, the id RecordingTimer reuses for its per-second
		// updates.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
			val ch = NotificationChannel("ksjadf87", "Recording...", NotificationManager.IMPORTANCE_LOW)
			notification = Notification.Builder(context)
				.setContentTitle("Recording")
				.setContentText("Recording...")
				.setSmallIcon(R.mipmap.ic_launcher)
				.setChannelId("ksjadf87")
				.setProgress(100, 0, true)
				.build()
			notificationManager?.createNotificationChannel(ch)
			notificationManager?.notify(12345, notification!!)
		} else {
			progressBuilder?.apply {
				setContentTitle("Recording")
				setProgress(100, 0, true)
				setContentText("Recording...")
				setSmallIcon(R.drawable.ic_record)
				notificationManager?.notify(12345, build())
			}
		}
		recordingTimer?.cancel()
		// CountDownTimer.start returns the timer itself, so the field holds the wait timer, and
		// any earlier one is cancelled first.
		recordingTimer = DownloadWaitTimer(context, duration).start()
	}

	fun updateStatus(context: Context, status: String) {
		notificationManager?.cancelAll()
		// Stopping the recording timer keeps its ticks from reposting progress or saving
		// processing over the final status.
		downloadTimer?.cancel()
		// Nor may the wait start that timer after the recording ended.
		recordingTimer?.cancel()
		statusBuilder = NotificationCompat.Builder(context)
		statusBuilder?.apply {
			setSmallIcon(R.mipmap.ic_launcher)
			setContentTitle("Live Recording")
		}
		// Any other status string saves nothing and posts a notification with only its title.
		when (status) {
			"completed" -> {
				saveStatus("completed")
				completed = true
				statusBuilder?.setContentText("Download Completed")
				if (!retrying) ToastUtils.show(3000, 1, "Download Completed")
			}

			"failed" -> {
				saveStatus("failed")
				statusBuilder?.setContentText("Download Failed")
				if (!retrying) ToastUtils.show(3000, 3, "Downloading Failed")
			}

			"stopped" -> {
				saveStatus("stopped")
				statusBuilder?.setContentText("Downloading Stopped")
				if (!retrying) ToastUtils.show(3000, 3, "Downloading Stopped")
			}
		}
		statusNotificationManager =
			context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
		// The status uses id 456, apart from progress id 12345, and is posted after cancelAll so
		// it stays visible.
		statusNotificationManager!!.notify(456, statusBuilder?.build())
	}

	/**
	 * Downloads lists the public Downloads/Xpplayer folder, made with a single mkdir if missing,
	 * and any other src lists the recording folder. listFiles returns null when the folder cannot
	 * be read as a directory.
	 */
	fun getRecordingFiles(src: String): Array<File>? {
		val folder = if (src == "Downloads") {
			val directory = File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS).path + File.separator + "Xpplayer")
			if (!directory.exists()) {
				directory.mkdir()
			}
			directory.path
		} else {
			StorageUtils.getRecordingFolder()
		}
		val directory = File(folder)
		return directory.listFiles()
	}

	@JvmStatic
	fun startDownload(
		context: Context,
		fileName: String,
		duration: Long,
		downloadUrl: String
	) {
		// These holders are shared with DownloadTask, so onNext can see whether a file was opened
		// and pass the possibly timestamped name to a retry.
		val outputFile = Ref.ObjectRef<OutputStream>()
		val path = Ref.ObjectRef<String>()
		path.element = StorageUtils.getRecordingFolder()
		val fileNamex = Ref.ObjectRef<String>()
		fileNamex.element = fileName
		val downloadTask = DownloadTask(
			downloadUrl = downloadUrl,
			path = path,
			fileName = fileNamex,
			outputFile = outputFile,
			timeoutMs = duration
		)
		val callableSource = Observable.fromCallable(downloadTask)
		val subscribeScheduler = Schedulers.io()
		val subscribeOnSource = callableSource.subscribeOn(subscribeScheduler)
		val observeOnScheduler = AndroidSchedulers.mainThread()
		// This repeats the positive-size check that observeOn applies to its buffer argument.
		val bufferSize: Int = Flowable.bufferSize()
		if (bufferSize <= 0) {
			throw IllegalArgumentException("bufferSize > 0 required but it was $bufferSize")
		}
		subscribeOnSource.observeOn(observeOnScheduler, false, bufferSize).subscribe(object : Observer<Boolean> {
			// This is called during subscribe, before the IO task is scheduled, so the preference,
			// flags and notification are ready before any copying.
			override fun onSubscribe(d: Disposable) {
				val editor = AppPreferences.editor
				if (editor != null) {
					editor.putBoolean("recording_status", true)
					editor.apply()
				}
				// The last recording's run-out time, start, completion and elapsed count must not carry
				// into this one.
				tickCounter[0] = 1
				timeExpired = false
				downloadStarted = false
				completed = false
				startRecording(context, duration)
			}

			override fun onComplete() {

			}

			override fun onError(e: Throwable) {
				e.printStackTrace()
			}

			override fun onNext(aLong: Boolean) {
				try {
					// A set outputFile means the HTTP 200 branch opened the file, and
					// recording_status false there means the copy loop ended normally. Missing
					// preferences read as not false.
					if (outputFile.element != null) {
						if(AppPreferences.preferences?.getBoolean("recording_status", true) == false) {
							updateStatus(context, "completed")
						}else{
							// Retries stop once retryCount is 5 or more. Below that, a retry is
							// posted after 10 s with the shared name holder, so the partial file
							// is appended to.
							if(retrying){
								if (retryCount >= 5) {
									ToastUtils.show(3000, 3, "failed")
									retrying = false
									failed = true
									updateStatus(context, "failed")
								} else {
									retrying = true
									Handler(Looper.getMainLooper()).postDelayed(
										RetryDownloadRunnable(context, fileNamex, duration, downloadUrl),
										10000
									)
								}
							}
						}
					} else {
						// No file was opened. A non-200 reply leaves retrying unchanged, so
						// nothing follows, while an exception before opening sets it and leads to
						// the alternate retry.
						if (retrying) {
							if (retryCount >= 5) {
								retrying = false
								failed = true
								updateStatus(context, "failed")
							} else {
								retrying = true
								Handler(Looper.getMainLooper()).postDelayed(
									RetryDownloadAltRunnable(context, fileNamex, duration, downloadUrl),
									10000
								)
							}
						}
					}
				} catch (e: Exception) {
					e.printStackTrace()
					failed = true
					updateStatus(context, "failed")
				}
			}
		})
	}



	/**
	 * The input is in seconds despite the parameter name: 3725 gives 01:02:05. Callers pass
	 * duration / 1000.
	 */
	fun formatDuration(durationMillis: Long): String {
		val hours = durationMillis / 3600
		val minutes = (durationMillis % 3600) / 60
		val seconds = durationMillis % 60
		return String.format("%02d:%02d:%02d", hours, minutes, seconds)
	}

	/**
	 * recording_current_status holds the latest phase: processing on each tick, then completed,
	 * failed or stopped.
	 */
	fun saveStatus(status: String) {
		val editor = AppPreferences.editor
		if (editor != null) {
			editor.putString("recording_current_status", status)
			editor.apply()
		}
	}
}
