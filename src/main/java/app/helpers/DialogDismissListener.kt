package app.helpers

import android.app.Dialog
import app.adapters.SeasonDialogAdapter

/**
 * Lets SeasonDialogAdapter close the dialog that hosts it through its own listener interface.
 */
class DialogDismissListener(
    private val dialog: Dialog
) : SeasonDialogAdapter.SeasonDismissListener {
    override fun onDismiss() {
        dialog.dismiss()
    }
}
