/*
 * Function-typed click listener that ignores the clicked view and toggles the lock state of its
 * controls.
 */
package app.player.support

import android.view.View
import com.player.devplayer.players.exo.ControlButtons

class ControlLockClick(private val controls: ControlButtons) : (View) -> Unit {
    override fun invoke(view: View) {
        controls.toggleLock()
    }
}
