/*
 * Handles clicks for two unrelated targets, chosen by caseId. With 0 it passes the click on to a
 * user row's next icon. Any other value reports a positive-button press from a
 * TrackSelectionDialog and then dismisses that dialog. The target must be a
 * UserAdapter.UserViewHolder for 0 and a TrackSelectionDialog otherwise.
 */
package app.adapters;

import android.content.DialogInterface;
import android.view.View;

import com.player.devplayer.players.exo.TrackSelectionDialog;

import kotlin.jvm.internal.Intrinsics;

public final class HolderClickListener implements View.OnClickListener {

    public final int caseId;
    public final Object target;

    public HolderClickListener(int i, Object obj) {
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
                TrackSelectionDialog trackSelectionDialog = (TrackSelectionDialog) obj;
                Intrinsics.checkNotNullParameter(trackSelectionDialog, "this$0");
                DialogInterface.OnClickListener onClickListener = trackSelectionDialog.getTrackSelectionListener();
                if (onClickListener != null) {
                    // -1 equals DialogInterface.BUTTON_POSITIVE, so the selection listener
                    // receives a positive-button press from the dialog.
                    onClickListener.onClick(trackSelectionDialog.getDialog(), -1);
                }
                // The dialog closes even when no selection listener is set.
                trackSelectionDialog.dismiss();
                return;
        }
    }
}
