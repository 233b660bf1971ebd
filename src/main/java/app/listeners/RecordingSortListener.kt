package app.listeners

import callbacks.OnIntResultListener
import com.player.devplayer.activities.RecordingActivity
import prefs.PlayerPrefs

class RecordingSortListener(
    val activity: RecordingActivity
) : OnIntResultListener {

    override fun onSortSelected(sortPosition: Int) {
        PlayerPrefs.editor?.putInt("videodetailsort", sortPosition)
        PlayerPrefs.editor?.apply()
        // apply updates the in-memory prefs at once, so showList reads the new sort.
        activity.showList()
    }
}
