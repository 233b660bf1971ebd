/*
 * Dialog button handler that closes the external player screen by finishing
 * ExternalPlayerActivity.
 */
package app.listeners;

import android.content.DialogInterface;

import com.player.devplayer.activities.ExternalPlayerActivity;

public final class ExternalPlayerDismissListener implements DialogInterface.OnClickListener {
    public final ExternalPlayerActivity activity;

    public ExternalPlayerDismissListener(ExternalPlayerActivity externalPlayerActivity) {
        this.activity = externalPlayerActivity;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        ExternalPlayerActivity externalPlayerActivity = this.activity;
        // The button index is ignored, so any button this listener is attached to finishes the
        // activity.
        externalPlayerActivity.finish();
    }
}
