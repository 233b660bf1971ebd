/*
 * Dialog button handler that finishes the external player activity whatever button was pressed,
 * because the button index argument is never read.
 */
package app.listeners;

import android.content.DialogInterface;

import com.player.devplayer.activities.ExternalPlayerActivity;

public final class ExternalPlayerCloseListener implements DialogInterface.OnClickListener {
    public final ExternalPlayerActivity activity;

    public ExternalPlayerCloseListener(ExternalPlayerActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        ExternalPlayerActivity externalPlayerActivity = this.activity;
        externalPlayerActivity.finish();
    }
}
