/*
 * Sets the active player's progress bar to the given value; a null value throws
 * NullPointerException, except when the chosen progress bar or control buttons are null, because
 * then the right side is never evaluated.
 */
package app.player.support

import com.player.devplayer.players.exo.PlayerActivity
import com.player.devplayer.players.exo.controlButtons
import com.player.devplayer.players.exo.StreamLiveExoIJKPlayerActivity

class ProgressUpdater(private val activity: StreamLiveExoIJKPlayerActivity) : (Int?) -> Unit {
    override fun invoke(progress: Int?) {
        if (PlayerActivity.isDefaultPlayer()) {
            activity.ijkBinding.controlsLayout.progressBar?.progress = progress!!
        } else {
            activity.playerViewModel.controlButtons?.progressBar?.progress = progress!!
        }
    }
}
