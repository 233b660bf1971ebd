/*
 * Closes one dialog on click; the stored action value is switched on, but case 0 and every other
 * value take the same path and only dismiss.
 */
package app.helpers;

import android.app.Dialog;
import android.view.View;

import hd.Intrinsics;

public final class DismissClickListener implements View.OnClickListener {

    /**
     * Selects a switch branch; since every branch dismisses, any int gives the same result.
     */
    public final int action;
    public final Dialog dialog;

    public DismissClickListener(Dialog dialog, int action) {
        this.action = action;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        int action = this.action;
        Dialog dialog = this.dialog;
        switch (action) {
            case 0:
                Intrinsics.checkNotNullParameter(dialog, "$dialog");
                dialog.dismiss();
                return;
            default:
                Intrinsics.checkNotNullParameter(dialog, "$dialog");
                dialog.dismiss();
                return;
        }
    }
}
