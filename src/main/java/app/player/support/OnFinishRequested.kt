/*
 * Closes the file player activity when asked with true: players are released first only for the
 * non-default player, then the activity finishes with a fade transition; false does nothing.
 */
package app.player.support

import com.player.devplayer.players.exo.FileExoIJKPlayerActivity
import com.player.devplayer.players.exo.PlayerActivity
import com.fenbetix.R

class OnFinishRequested(private val activity: FileExoIJKPlayerActivity) : (Boolean) -> Unit {
    override fun invoke(shouldFinish: Boolean) {
        if (shouldFinish) {
            if (!PlayerActivity.isDefaultPlayer()) {
                activity.releasePlayers()
            }
            activity.finish()
            activity.overridePendingTransition(R.anim.fade_in, R.anim.fade_out)
        }
    }
}
