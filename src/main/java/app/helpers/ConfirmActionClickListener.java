/*
 * Logs the user out through AppUtils.logout, using the dashboard activity as the context, then
 * dismisses the dialog that held the button.
 */
package app.helpers;

import android.app.Dialog;
import android.content.Context;
import android.view.View;

import com.player.devplayer.activities.NewDashboardActivity;
import hd.Intrinsics;

public final class ConfirmActionClickListener implements View.OnClickListener {

    public final Context context;
    public final Dialog dialog;

    public ConfirmActionClickListener(NewDashboardActivity activity, Dialog dialog) {
        this.context = activity;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        Context context = this.context;
        Dialog dialog = this.dialog;
        Intrinsics.checkNotNullParameter(context, "$context");
        Intrinsics.checkNotNullParameter(dialog, "$dialog");
        // Logout runs first; if it throws, the dismiss below is never reached and the dialog stays
        // open.
        AppUtils.logout(context);
        dialog.dismiss();
    }
}
