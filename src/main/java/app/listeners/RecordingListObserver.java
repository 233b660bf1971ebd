package app.listeners;

import androidx.lifecycle.Observer;

import com.player.devplayer.activities.RecordingActivity;
import ui.binding.MainBinding;
import views.ViewUtils;

import java.util.ArrayList;

/**
 * Receives the recordings list from LiveData; the value must be an ArrayList or the cast throws.
 */
public final class RecordingListObserver implements Observer {
    public final RecordingActivity activity;

    public RecordingListObserver(RecordingActivity recordingActivity) {
        this.activity = recordingActivity;
    }

    @Override
    public final void onChanged(Object obj) {
        ArrayList arrayList = (ArrayList) obj;
        RecordingActivity recordingActivity = this.activity;
        // Set before showRecordings runs so the new list is in place; the list is stored as
        // received, not copied.
        recordingActivity.recordings = arrayList;
        recordingActivity.showRecordings();
        ViewUtils.setState(((MainBinding) recordingActivity.getBinding()).statusLayout.statusView, true);
    }
}
