/*
 * Stores a received listing list on the activity and shows or hides the active player's list
 * button depending on whether any listings arrived.
 */
package app.player.support

import com.player.devplayer.players.exo.PlayerActivity
import com.player.devplayer.players.exo.controlButtons
import com.player.devplayer.players.exo.StreamLiveExoIJKPlayerActivity
import app.extensions.ViewUtils
import com.player.devplayer.models.EpgListing

class ListVisibilityUpdater(private val activity: StreamLiveExoIJKPlayerActivity) : (ArrayList<*>?) -> Unit {
    override fun invoke(listings: ArrayList<*>?) {
        // A null or empty list leaves the previously stored epgListings untouched, so older
        // listings survive even though the button is hidden below.
        if (listings != null && listings.isNotEmpty()) {
            @Suppress("UNCHECKED_CAST")
            activity.epgListings = listings as ArrayList<EpgListing>
        }

        // The button is hidden for null or empty input and shown otherwise, on the IJK layout or
        // the view model's control buttons.
        if (PlayerActivity.isDefaultPlayer()) {
            ViewUtils.hide(activity.ijkBinding.controlsLayout.listButton,
                listings == null || listings.isEmpty())
        } else {
            activity.playerViewModel.controlButtons?.listButton?.let {
                ViewUtils.hide(it, listings == null || listings.isEmpty())
            }
        }
    }
}
