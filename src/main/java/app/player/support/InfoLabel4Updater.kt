/*
 * Writes text into the fourth info label of the active player UI; on both the IJK binding and the
 * view model's control buttons the label is nullable, so a missing label is skipped.
 */
package app.player.support

import com.player.devplayer.players.exo.PlayerActivity
import com.player.devplayer.players.exo.controlButtons
import com.player.devplayer.players.exo.StreamLiveExoIJKPlayerActivity

class InfoLabel4Updater(private val activity: StreamLiveExoIJKPlayerActivity) : (String?) -> Unit {
    override fun invoke(text: String?) {
        if (PlayerActivity.isDefaultPlayer()) {
            activity.ijkBinding.controlsLayout.infoLabel4?.text = text
        } else {
            activity.playerViewModel.controlButtons?.infoLabel4?.text = text
        }
    }
}
