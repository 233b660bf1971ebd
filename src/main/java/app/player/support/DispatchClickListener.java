/*
 * Serves two roles chosen by kind. With kind 0 the target is the player controls, and a click
 * opens their settings. With any other kind the target is a dialog, and the click dismisses it.
 */
package app.player.support;

import android.app.Dialog;
import android.view.View;

import com.player.devplayer.players.exo.ControlButtons;

public final class DispatchClickListener implements View.OnClickListener {
    public final int kind; // 0 opens the settings, anything else dismisses the dialog
    public final Object target;

    public DispatchClickListener(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void onClick(View view) {
        switch (kind) {
            case 0 -> {
                // The target must match the kind, or this cast throws ClassCastException.
                ControlButtons controlButtons = (ControlButtons) target;
                hd.l.f(controlButtons, "this$0");
                controlButtons.openSettings();
            }
            default -> {
                Dialog dialog = (Dialog) target;
                hd.l.f(dialog, "$dialog");
                dialog.dismiss();
            }
        }
    }

}
