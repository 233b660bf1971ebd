package app.listeners

import com.player.devplayer.activities.ShowSeriesDetailActivity
import listener.SortCallback

class SeriesDetailRefreshCallback(
    private val activity: ShowSeriesDetailActivity
) : SortCallback {

    override fun onSortSelected() {
        // Reloads the episode list in the new order, without moving the focus.
        activity.updateEpisodeList(setFocus = false)
    }
}
