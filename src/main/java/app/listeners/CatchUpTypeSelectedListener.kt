/*
 * Passes the string picked in a dialog to the catch-up screen's loadEpgForDate, then dismisses
 * that dialog.
 */
package app.listeners

import android.app.Dialog
import com.player.devplayer.activities.CatchUpActivity
import listener.OnStringResultListener

class CatchUpTypeSelectedListener(
    private val activity: CatchUpActivity,
    private val dialog: Dialog
) : OnStringResultListener {

    override fun onResult(type: String) {
        activity.loadEpgForDate(type)
        dialog.dismiss()
    }
}
