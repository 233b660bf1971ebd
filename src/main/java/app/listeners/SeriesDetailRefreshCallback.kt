package app.listeners

import com.player.devplayer.activities.ShowSeriesDetailActivity
import listener.SortCallback

class SeriesDetailRefreshCallback(
    private val activity: ShowSeriesDetailActivity
) : SortCallback {

    override fun onSortChanged() {
        // Always reloads in descending order, whatever order was shown before.
        activity.updateEpisodeList(isSortAsc = false)
    }
}
