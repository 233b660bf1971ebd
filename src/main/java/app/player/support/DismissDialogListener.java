/*
 * Closes the dialog on any button click, whichever button was pressed.
 */
package app.player.support;

import android.content.DialogInterface;

public final class DismissDialogListener implements DialogInterface.OnClickListener {
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
