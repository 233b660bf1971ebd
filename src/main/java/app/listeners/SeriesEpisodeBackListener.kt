package app.listeners

import com.player.devplayer.activities.SeriesEpisodeActivity
import listener.SortCallback

class SeriesEpisodeBackListener(
    val activity: SeriesEpisodeActivity
) : SortCallback {

    /**
     * Closing the sort view refreshes the episode adapter.
     */
    override fun onCloseRequested() {
        activity.refreshAdapter()
    }
}
