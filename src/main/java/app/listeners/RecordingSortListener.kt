/*
 * Saves the chosen sort position under the videodetailsort key, then has the recording activity
 * show its list again.
 */
package app.listeners

import com.player.devplayer.activities.RecordingActivity
import app.settings.PlayerPrefs
import listeners.SortSelectionListener

class RecordingSortListener(
    val activity: RecordingActivity
) : SortSelectionListener {

    override fun onSortSelected(sortPosition: Int) {
        // Both calls are skipped when the editor is null, but showList still runs.
        PlayerPrefs.editor?.putInt("videodetailsort", sortPosition)
        PlayerPrefs.editor?.apply()
        activity.showList()
    }
}
