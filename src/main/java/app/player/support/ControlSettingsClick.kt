/*
 * Function-typed click listener that ignores the clicked view and asks the control buttons to open
 * settings.
 */
package app.player.support

import android.view.View
import com.player.devplayer.players.exo.ControlButtons

class ControlSettingsClick(private val controls: ControlButtons) : (View) -> Unit {
    override fun invoke(view: View) {
        controls.openSettings()
    }
}
