/*
 * Runs a recording in two countdowns. An outer 20 s timer polls RecordingManager.downloadStarted
 * every second and, once DownloadTask sets it, hands over to RecordingTimer. RecordingTimer runs
 * for the recording duration, refreshes the progress notification each second and finally sets
 * timeExpired to stop the copy loop.
 */
package app.helpers

import android.content.Context
import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.os.Build
import android.os.CountDownTimer
import android.util.Log
import com.fenbetix.R

class DownloadWaitTimer(val context: Context, val duration: Long) : CountDownTimer(20000, 1000) {

	override fun onTick(millisUntilFinished: Long) {
		Log.e("onTick", "Testing:$millisUntilFinished")
		// The first tick that sees the flag cancels the wait and stores the new timer in
		// downloadTimer, so updateStatus and onFinish can cancel it.
		if (RecordingManager.downloadStarted) {
			Log.e("download started", "Testing:$millisUntilFinished")
			cancel() // Stop waiting for the download to start

			// Start the recordingTimerInstance
			val recordingTimerInstance = RecordingTimer(context, duration)
			recordingTimerInstance.start()
			RecordingManager.downloadTimer = recordingTimerInstance
		}
	}

	override fun onFinish() {
		cancel()

		// This runs only if no download started within 20 s, and a failure is reported only when
		// failed is set and no retry is pending.
		if (!RecordingManager.retrying && RecordingManager.failed) {
			RecordingManager.updateStatus(context, "failed")
		}
	}

	class RecordingTimer(val context: Context, val duration: Long) : CountDownTimer(duration, 1000) {

		override fun onTick(millisUntilFinished: Long) {
			// Post-increment from the reset value 1 shows 1 on the first tick. The counter counts
			// seconds, as formatDuration expects.
			val seconds = RecordingManager.tickCounter[0]++
			if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
				val channelId = "ksjadf87"
				// On O and later the notification is rebuilt each tick and reposted under id
				// 12345, replacing the previous one.
				RecordingManager.notification = Notification.Builder(context)
					.setContentTitle("Recording.. ${RecordingManager.formatDuration(seconds)} - ${RecordingManager.formatDuration(duration / 1000)}")
					.setSmallIcon(R.mipmap.ic_launcher)
					.setChannelId(channelId)
					.setSound(null, null)
					.build()
				val ch1 = NotificationChannel(channelId, "Recording...", NotificationManager.IMPORTANCE_LOW)
				RecordingManager.notificationManager?.createNotificationChannel(ch1)
				RecordingManager.notificationManager?.notify(12345, RecordingManager.notification!!)
			} else {
				RecordingManager.progressBuilder?.setContentText("Recording...${RecordingManager.formatDuration(seconds)} - ${RecordingManager.formatDuration(duration / 1000)}")
				RecordingManager.notificationManager?.notify(12345, RecordingManager.progressBuilder!!.build())
			}
			// completed is set by updateStatus. downloadTimer holds this same timer, so this ends
			// the display.
			if (RecordingManager.completed) {
				RecordingManager.notificationManager?.cancelAll()
				RecordingManager.downloadTimer?.cancel()
			}
			RecordingManager.saveStatus("processing")
		}

		override fun onFinish() {
			RecordingManager.notificationManager?.cancelAll()
			RecordingManager.downloadTimer?.cancel()
			// DownloadTask checks this flag on each read and stops copying.
			RecordingManager.timeExpired = true
		}
	}
}
