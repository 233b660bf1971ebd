/*
 * Copies an HTTP stream into a file for a fixed time, as a Callable run by
 * RecordingManager.startDownload. The path, file name and output stream come in as shared Ref
 * holders, so the caller sees the final name and whether a file was opened. The outcome also
 * travels through RecordingManager flags and the recording_status preference: false after a
 * finished copy, and true after an error status or an exception.
 */
package app.helpers

import android.annotation.SuppressLint
import android.os.Environment
import android.util.Log
import app.parental.AppPreferences
import java.io.BufferedInputStream
import java.io.BufferedOutputStream
import java.io.File
import java.io.FileOutputStream
import java.io.OutputStream
import java.net.HttpURLConnection
import java.net.URL
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.concurrent.Callable
import kotlin.jvm.internal.Ref

class DownloadTask(
	val downloadUrl: String,
	val path: Ref.ObjectRef<String>,
	val fileName: Ref.ObjectRef<String>,
	val outputFile: Ref.ObjectRef<OutputStream>,
	val timeoutMs: Long
) : Callable<Boolean> {
	override fun call(): Boolean {
		var connection: HttpURLConnection? = null
		var bos: BufferedOutputStream? = null
		var isStream: BufferedInputStream? = null
		return try {
			val url = URL(downloadUrl)
			connection = url.openConnection() as HttpURLConnection
			connection.setRequestMethod("GET")
			connection.setUseCaches(false)
			connection.connect()
			if (connection.getResponseCode() == HttpURLConnection.HTTP_OK) {
				// An empty or null path falls back to a Recording folder on external storage,
				// created when missing, and the chosen path is written back for later attempts.
				if (path.element.isNullOrEmpty()) {
					val file = File(Environment.getExternalStorageDirectory(), "Recording")
					if (!file.exists()) {
						file.mkdirs()
					}
					path.element = file.absolutePath
				}
				var filePath = path.element + "/" + fileName.element
				val fileCheck = File(filePath)
				// A name clash on a first attempt gets a timestamp prefix, so show.ts becomes
				// yyyyMMddHHmmss_show.ts. The new name is stored in the Ref, so a retry, with
				// retrying true, reuses it.
				if (fileCheck.exists() && !RecordingManager.retrying) {
					@SuppressLint("SimpleDateFormat") val dateFormat =
						SimpleDateFormat("yyyyMMddHHmmss", Locale.getDefault())
					val currentDateTime = dateFormat.format(Date())
					fileName.element = "${currentDateTime}_${fileName.element}"
					val newFilePath = (path.element + "/" + fileName.element)
					filePath = newFilePath
				}
				// Append mode lets a retry continue the same file instead of truncating it.
				outputFile.element = FileOutputStream(filePath, true)
				bos = BufferedOutputStream(outputFile.element)
				isStream = BufferedInputStream(connection.getInputStream())
				val buffer = ByteArray(1024)
				var bytesRead: Int
				val endTime = System.currentTimeMillis() + timeoutMs
				// DownloadWaitTimer polls this flag to start the recording countdown.
				RecordingManager.downloadStarted = true
				while ((isStream.read(buffer).also { bytesRead = it }) != -1) {
					val currentTimeMillis = System.currentTimeMillis()
					// With timeoutMs 60000, the first read returning 60 s after copying began ends
					// the loop. So does RecordingTimer setting timeExpired.
					if (currentTimeMillis >= endTime || RecordingManager.timeExpired) {
						break
					}
					// Data arriving counts as a working connection, so the retry state is cleared.
					RecordingManager.retryCount = 0
					RecordingManager.retrying = false
					bos.write(buffer, 0, bytesRead)
				}
				bos.close()
				isStream.close()
				// The recording ran its time (or the stream ended): onNext reads false as completed.
				AppPreferences.editor?.run { putBoolean("recording_status", false); apply() }
			} else {
				Log.e("Recording","Server returned HTTP " + connection.getResponseCode() + " " + connection.getResponseMessage())
				val editor = AppPreferences.editor
				if (editor != null) {
					editor.putBoolean("recording_status", true)
					editor.apply()
				}
			}
			// A non-200 reply also returns true. onNext tells it apart because outputFile was
			// never set.
			true
		} catch (e: Exception) {
			e.printStackTrace()
			// retrying set to true is what makes onNext schedule another attempt.
			RecordingManager.retrying = true
			RecordingManager.downloadStarted = false
			val editor = AppPreferences.editor
			if (editor != null) {
				editor.putBoolean("recording_status", true)
				editor.apply()
			}
			false
		} finally {
			runCatching { bos?.close() }
			runCatching { isStream?.close() }
			connection?.disconnect()
		}
	}


}
