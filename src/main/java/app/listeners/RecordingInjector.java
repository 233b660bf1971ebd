/*
 * Performs the recording screen's injection on the first context-available event by calling
 * refresh on its generated component. The activity's injected flag is set first, so later events
 * return at once.
 */
package app.listeners;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import com.player.devplayer.activities.RecordingActivity;

public final class RecordingInjector implements OnContextAvailableListener {

    public final RecordingActivityBase owner;

    public RecordingInjector(RecordingActivity recordingActivity) {
        this.owner = recordingActivity;
    }

    @Override
    public final void onContextAvailable(Context context) {
        RecordingActivityBase recordingActivityBase = this.owner;
        if (recordingActivityBase.injected) {
            return;
        }
        recordingActivityBase.injected = true;
        ((Refreshable) recordingActivityBase.generatedComponent()).refresh();
    }
}
