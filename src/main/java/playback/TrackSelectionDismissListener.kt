package playback

import android.content.DialogInterface
import com.player.devplayer.players.exo.ExoPlayerControl

/**
 * Clears the open-dialog guard (sleepTimerSet) that ExoPlayerControl.openTrackSelectionDialog sets before it
 * shows the track selection dialog, so the dialog can be opened again.
 */
class TrackSelectionDismissListener(private val control: ExoPlayerControl) :
    DialogInterface.OnDismissListener {
    override fun onDismiss(dialog: DialogInterface?) {
        control.sleepTimerSet = false
    }
}
