package app.listeners;

import android.view.View;

import app.helpers.RecordingPermissionChecker;
import com.player.devplayer.activities.BackUpActivity;

public final class BackUpOrRestoreClickListener implements View.OnClickListener {
    public final BackUpActivity activity;

    public BackUpOrRestoreClickListener(BackUpActivity backUpActivity) {
        this.activity = backUpActivity;
    }

    @Override
    public final void onClick(View view) {
        BackUpActivity backUpActivity = this.activity;
        // Without permission the click does nothing here; the backup or restore starts only after
        // the check passes.
        if (RecordingPermissionChecker.hasPermission(backUpActivity)) {
            backUpActivity.startBackUpOrRestore();
        }
    }
}
