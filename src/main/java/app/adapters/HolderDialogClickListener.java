/*
 * Handles clicks for two targets, chosen by caseId. With 0 it clicks a user row's next icon. Any
 * other value stops an AutoPlayDialog: it cancels the view model's pending task, tells the
 * dialog's listener that auto-play finished and dismisses the dialog window if one exists. The
 * target must be a UserAdapter.UserViewHolder for 0 and an AutoPlayDialog otherwise.
 */
package app.adapters;

import android.app.Dialog;
import android.view.View;

import app.fragment.base.AutoPlayDialog;
import kotlin.jvm.internal.Intrinsics;

public final class HolderDialogClickListener implements View.OnClickListener {

    public final int caseId;
    public final Object target;

    public HolderDialogClickListener(int i, Object obj) {
        this.caseId = i;
        this.target = obj;
    }

    @Override
    public final void onClick(View view) {
        int i = this.caseId;
        Object obj = this.target;
        switch (i) {
            case 0:
                UserAdapter.UserViewHolder userViewHolder = (UserAdapter.UserViewHolder) obj;
                Intrinsics.checkNotNullParameter(userViewHolder, "$holder");
                userViewHolder.getNextIcon().performClick();
                return;
            default:
                AutoPlayDialog autoPlayDialog = (AutoPlayDialog) obj;
                int defaultValue = AutoPlayDialog.DEFAULT_VALUE;
                Intrinsics.checkNotNullParameter(autoPlayDialog, "this$0");
                // The task is cancelled first, before the listener is notified and the dialog is
                // closed.
                autoPlayDialog.getViewModel().cancelPendingTask();
                AutoPlayDialog.AutoPlayListener autoPlayListener = autoPlayDialog.listener;
                if (autoPlayListener != null) {
                    autoPlayListener.onAutoPlayFinished();
                }
                Dialog dialog = autoPlayDialog.getDialog();
                // getDialog() may return null; in that case nothing is dismissed, but the listener
                // has already been notified.
                if (dialog != null) {
                    dialog.dismiss();
                    return;
                }
                return;
        }
    }
}
