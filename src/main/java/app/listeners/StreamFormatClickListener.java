/*
 * Routes each click by the action code given at construction. The target must have the type that
 * code casts to, or onClick throws ClassCastException.
 */
package app.listeners;

import android.app.Dialog;
import android.view.View;

import androidx.activity.ComponentActivity;

import app.playback.PlaybackController;
import com.player.devplayer.activities.StreamFormatActivity;
import com.player.devplayer.players.exo.ControlButtons;
import com.player.devplayer.tmdb.activities.PersonCastInfoActivity;

/**
 * Actions 0 and 2 go back on StreamFormatActivity or PersonCastInfoActivity. Action 1 resumes
 * playback on ControlButtons. Any other value dismisses a Dialog.
 */
public final class StreamFormatClickListener implements android.view.View.OnClickListener {
    /**
     * Every code besides 0, 1 and 2, negatives included, takes the dismiss branch.
     */
    public final int action;
    public final Object target;

    public StreamFormatClickListener(int i, Object obj) {
        this.action = i;
        this.target = obj;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.action) {
            case 0: {
                ComponentActivity activity = (StreamFormatActivity) this.target;
                // The back press goes through the dispatcher, so registered callbacks receive it
                // first.
                activity.getOnBackPressedDispatcher().onBackPressed();
                return;
            }
            case 1: {
                ControlButtons controls = (ControlButtons) this.target;
                PlaybackController controller = controls.playbackController;
                // With no controller, the click is ignored. Otherwise this sets play-when-ready to
                // true, the counterpart of the pause in PasswordVisibilityListener.
                if (controller != null) {
                    controller.setPlayWhenReady(true);
                }
                return;
            }
            case 2: {
                ComponentActivity activity = (PersonCastInfoActivity) this.target;
                // PersonCastInfoActivity gets the same back-press handling as code 0.
                activity.getOnBackPressedDispatcher().onBackPressed();
                return;
            }
            default: {
                Dialog dialog = (Dialog) this.target;
                dialog.dismiss();
                return;
            }
        }
    }
}
