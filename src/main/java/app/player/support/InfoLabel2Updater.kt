/*
 * Writes text into the second info label of the active player UI: the IJK binding when the default
 * player is selected, otherwise the view model's control buttons, skipped while those are null.
 */
package app.player.support

import com.player.devplayer.players.exo.PlayerActivity
import com.player.devplayer.players.exo.controlButtons
import com.player.devplayer.players.exo.StreamLiveExoIJKPlayerActivity

class InfoLabel2Updater(private val activity: StreamLiveExoIJKPlayerActivity) : (String?) -> Unit {
    override fun invoke(text: String?) {
        if (PlayerActivity.isDefaultPlayer()) {
            activity.ijkBinding.controlsLayout.infoLabel2.text = text
        } else {
            activity.playerViewModel.controlButtons?.infoLabel2?.text = text
        }
    }
}
