/*
 * Forwards a dialog's cancel event to the player controls so their cancelDialog handling runs; the
 * dialog argument itself is not used.
 */
package app.player.support;

import android.content.DialogInterface;

import com.player.devplayer.players.exo.ControlButtons;

public final class CancelDelegateListener implements DialogInterface.OnCancelListener {
    public final ControlButtons activity;

    public CancelDelegateListener(ControlButtons activity) {
        this.activity = activity;
    }

    public final void onCancel(DialogInterface dialogInterface) {
        ControlButtons controls = this.activity;
        hd.l.f(controls, "this$0");
        controls.cancelDialog();
    }
}
