/*
 * Clears the controls' settingsShowing flag when a dialog is dismissed, which covers both cancel
 * and dismiss, since Android calls onDismiss for either.
 */
package app.player.support;

import android.content.DialogInterface;

import com.player.devplayer.players.exo.ControlButtons;

public final class ClearDialogFlagListener implements DialogInterface.OnDismissListener {
    public final ControlButtons activity;

    public ClearDialogFlagListener(ControlButtons activity) {
        this.activity = activity;
    }

    public final void onDismiss(DialogInterface dialogInterface) {
        ControlButtons controls = this.activity;
        hd.l.f(controls, "this$0");
        controls.settingsShowing = false;
    }
}
