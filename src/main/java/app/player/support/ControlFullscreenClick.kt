/*
 * Function-typed click listener that ignores the clicked view and toggles fullscreen on its
 * control buttons.
 */
package app.player.support

import android.view.View
import com.player.devplayer.players.exo.ControlButtons

class ControlFullscreenClick(private val controls: ControlButtons) : (View) -> Unit {
    override fun invoke(view: View) {
        controls.toggleFullscreen()
    }
}
