/*
 * When the action fires, it runs a favourite toggle with the "playlist" type and sends the result,
 * unchanged, through a nested callback to the given toggle listener. onDone does nothing.
 */
package playlist

import com.player.devplayer.models.StreamDataModel
import listener.OnSimpleActionListener
import listener.OnToggleListener

class PlaylistAddAction(
    private val helper: StreamOptionsHelper,
    private val model: StreamDataModel,
    private val callback: OnToggleListener
) : OnSimpleActionListener {

    override fun onAction() {
        helper.toggleFavourite(model, "playlist", PlaylistResultCallback(callback))
    }

    override fun onDone() { /* no-op */ }

    private class PlaylistResultCallback(
        private val listener: OnToggleListener
    ) : OnToggleListener {
        override fun onToggled(isToggled: Boolean) {
            listener.onToggled(isToggled)
        }
    }
}
