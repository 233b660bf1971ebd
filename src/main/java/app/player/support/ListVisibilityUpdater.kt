package app.player.support

import com.player.devplayer.players.exo.PlayerActivity
import com.player.devplayer.players.exo.StreamLiveExoIJKPlayerActivity
import util.ViewUtils

class ListVisibilityUpdater(private val activity: StreamLiveExoIJKPlayerActivity) : (ArrayList<*>?) -> Unit {
    override fun invoke(listings: ArrayList<*>?) {
        // A null or empty list keeps the previous epgListings.
        if (listings != null && listings.isNotEmpty()) {
            activity.epgListings = listings
        }

        // The button is hidden for a null or empty list even when older listings are kept.
        if (PlayerActivity.isDefaultPlayer()) {
            ViewUtils.setGone(activity.ijkBinding.controlsLayout.listButton,
                listings == null || listings.isEmpty())
        } else {
            activity.playerViewModel.controlButtons?.listButton?.let {
                ViewUtils.setGone(it, listings == null || listings.isEmpty())
            }
        }
    }
}
