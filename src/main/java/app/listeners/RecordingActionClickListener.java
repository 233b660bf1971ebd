package app.listeners;

import android.view.View;

import com.player.devplayer.activities.RecordingActivity;

/**
 * Same behaviour as RecordingClickListener: every click goes to the activity's resetSearch.
 */
public final class RecordingActionClickListener implements View.OnClickListener {
    public final RecordingActivity activity;

    public RecordingActionClickListener(RecordingActivity recordingActivity) {
        this.activity = recordingActivity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        this.activity.resetSearch();
    }
}
