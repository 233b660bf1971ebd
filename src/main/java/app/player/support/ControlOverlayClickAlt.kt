/*
 * Click listener with the same body as ControlOverlayClick: it toggles the playback overlay and
 * does nothing while no playback controller is set.
 */
package app.player.support

import android.view.View
import com.player.devplayer.players.exo.ControlButtons

class ControlOverlayClickAlt(private val controls: ControlButtons) : (View) -> Unit {
    override fun invoke(view: View) {
        controls.playbackController?.toggleOverlay()
    }
}
