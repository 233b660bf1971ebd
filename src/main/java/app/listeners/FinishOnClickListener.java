/*
 * Closes the given PlayExternalPlayerActivity when a dialog button is pressed. Both the dialog and
 * the button index are ignored.
 */
package app.listeners;

import android.app.Activity;
import android.content.DialogInterface;

import com.player.devplayer.activities.PlayExternalPlayerActivity;

public final class FinishOnClickListener implements android.content.DialogInterface.OnClickListener {
    /**
     * Kept strongly for as long as the dialog holds this listener.
     */
    public final PlayExternalPlayerActivity activity;

    public FinishOnClickListener(PlayExternalPlayerActivity playExternalPlayerActivity) {
        this.activity = playExternalPlayerActivity;
    }

    @Override // android.content.DialogInterface.OnClickListener
    public final void onClick(DialogInterface dialogInterface, int i) {
        Activity playerActivity = this.activity;
        // Only finish() is called; the dialog is not dismissed here.
        playerActivity.finish();
    }
}
