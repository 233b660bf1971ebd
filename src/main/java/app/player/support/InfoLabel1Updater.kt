/*
 * Writes text into the first info label of whichever player UI is active: the IJK binding's
 * controls layout when the default player is selected, otherwise the view model's control buttons,
 * skipped while those are null.
 */
package app.player.support

import com.player.devplayer.players.exo.PlayerActivity
import com.player.devplayer.players.exo.controlButtons
import com.player.devplayer.players.exo.StreamLiveExoIJKPlayerActivity

class InfoLabel1Updater(private val activity: StreamLiveExoIJKPlayerActivity) : (String?) -> Unit {
    override fun invoke(text: String?) {
        if (PlayerActivity.isDefaultPlayer()) {
            activity.ijkBinding.controlsLayout.infoLabel1.text = text
        } else {
            activity.playerViewModel.controlButtons?.infoLabel1?.text = text
        }
    }
}
