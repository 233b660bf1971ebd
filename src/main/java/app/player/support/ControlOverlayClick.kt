/*
 * Click listener that toggles the playback overlay, doing nothing when the controls currently hold
 * no playback controller.
 */
package app.player.support

import android.view.View
import com.player.devplayer.players.exo.ControlButtons

class ControlOverlayClick(private val controls: ControlButtons) : (View) -> Unit {
    override fun invoke(view: View) {
        controls.playbackController?.toggleOverlay()
    }
}
