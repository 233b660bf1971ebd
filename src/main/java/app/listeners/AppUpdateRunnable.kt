package app.listeners

import com.fenbetix.R
import com.player.devplayer.activities.AppUpdateActivity

/**
 * Shows the update state of the update screen in its app bar title: the version on offer when an
 * update is available, otherwise the version in use ("Version 1.4" until a result arrives). It
 * touches a view, so it runs on the main thread (the screen posts it with runOnUiThread).
 */
class AppUpdateRunnable(
    private val activity: AppUpdateActivity,
    private val updateAvailable: Boolean,
    private val versionName: String?
) : Runnable {

    override fun run() {
        val label = activity.getString(if (updateAvailable) R.string.update else R.string.version)
        activity.binding.includeAppBar.titleText.text = "$label ${versionName ?: ""}".trim()
    }
}
