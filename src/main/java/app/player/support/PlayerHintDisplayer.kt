/*
 * Shows a string resource as a hint on the active player's hint text view, making it visible, then
 * schedules MSG_CLEAR_INPUT on the activity handler.
 */
package app.player.support

import com.player.devplayer.players.exo.PlayerActivity
import com.player.devplayer.players.exo.hintText
import com.player.devplayer.players.exo.StreamLiveExoIJKPlayerActivity
import app.extensions.ViewUtils

class PlayerHintDisplayer(private val activity: StreamLiveExoIJKPlayerActivity) : (Int) -> Unit {
    override fun invoke(hintId: Int) {
        if (PlayerActivity.isDefaultPlayer()) {
            activity.ijkBinding.hintText.text = activity.getString(hintId)
            ViewUtils.setVisible(activity.ijkBinding.hintText, true)
        } else {
            activity.exoBinding.hintText.text = activity.getString(hintId)
            ViewUtils.setVisible(activity.exoBinding.hintText, true)
        }
        // The clear message fires 2000 ms later; each call posts another one, so rapid calls leave
        // several pending clears.
        activity.handler.sendEmptyMessageDelayed(activity.MSG_CLEAR_INPUT, 2000)
    }
}
