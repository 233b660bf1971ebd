package runnables

import android.view.View
import com.player.devplayer.activities.ImportActivity

/**
 * UI step posted by ImportActivity while an import phase runs. Kind 1 shows the status rows (movie,
 * series, live) and keeps the EPG row hidden, as the stream import has no EPG step.
 */
class UiUpdateRunnable(private val kind: Int, private val activity: ImportActivity) : Runnable {
    override fun run() {
        when (kind) {
            1 -> {
                activity.binding.statusLayout.visibility = View.VISIBLE
                activity.binding.epgLayout.visibility = View.GONE
            }
            else -> Unit
        }
    }
}
