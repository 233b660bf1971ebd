/*
 * Resets the search on the recording screen when clicked, by calling the activity's resetSearch on
 * every click, whatever view was pressed.
 */
package app.listeners;

import android.view.View;

import com.player.devplayer.activities.RecordingActivity;

public final class RecordingClickListener implements View.OnClickListener {
    public final RecordingActivity activity;

    public RecordingClickListener(RecordingActivity recordingActivity) {
        this.activity = recordingActivity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        this.activity.resetSearch();
    }
}
