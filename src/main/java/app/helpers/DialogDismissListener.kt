package app.helpers

import android.app.Dialog
import app.adapters.SeasonAdapter2

/**
 * Lets SeasonAdapter2 close the dialog that hosts it through its own listener interface.
 */
class DialogDismissListener(
    private val dialog: Dialog
) : SeasonAdapter2.SeasonDismissListener {
    override fun onDismiss() {
        dialog.dismiss()
    }
}
