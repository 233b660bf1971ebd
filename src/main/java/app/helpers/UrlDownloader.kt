package app.helpers

import android.app.Activity
import android.app.DownloadManager
import android.content.Context
import android.net.Uri
import android.os.AsyncTask
import android.os.Environment
import android.widget.Toast
import android.webkit.URLUtil

/**
 * Downloads a file (the app update) from a URL with the system download manager, into the public
 * Downloads folder under the name the URL gives; the system shows the progress and the finished
 * file in its notification.
 */
class UrlDownloader(val activity: Activity) {

    @Suppress("DEPRECATION")
    inner class DownloadTask(private val url: String) : AsyncTask<String, Void, Long>() {

        override fun doInBackground(vararg params: String?): Long {
            return try {
                val fileName = URLUtil.guessFileName(url, null, null)
                val request = DownloadManager.Request(Uri.parse(url))
                    .setTitle(fileName)
                    .setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED)
                    .setDestinationInExternalPublicDir(Environment.DIRECTORY_DOWNLOADS, fileName)
                val manager = activity.getSystemService(Context.DOWNLOAD_SERVICE) as DownloadManager
                manager.enqueue(request)
            } catch (e: Exception) {
                e.printStackTrace()
                -1L
            }
        }

        override fun onPostExecute(result: Long) {
            if (result < 0 && !activity.isFinishing) {
                Toast.makeText(activity, url, Toast.LENGTH_LONG).show()
            }
        }
    }
}
