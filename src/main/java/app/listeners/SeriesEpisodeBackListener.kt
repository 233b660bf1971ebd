package app.listeners

import com.player.devplayer.activities.SeriesEpisodeActivity
import listener.SortCallback

class SeriesEpisodeBackListener(
    val activity: SeriesEpisodeActivity
) : SortCallback {

    /**
     * A new sort order refreshes the episode adapter.
     */
    override fun onSortSelected() {
        activity.refreshAdapter()
    }
}
