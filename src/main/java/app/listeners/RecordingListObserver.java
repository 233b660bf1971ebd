package app.listeners;

import androidx.lifecycle.Observer;

import com.player.devplayer.activities.RecordingActivity;
import ui.binding.RecyclerScreenBinding;
import app.extensions.ViewUtils;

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
        // Set before showList runs so the new list is in place; the list is stored as
        // received, not copied.
        recordingActivity.setFiles(arrayList);
        recordingActivity.showList();
        ViewUtils.hide(((RecyclerScreenBinding) recordingActivity.getBinding()).includeProgressBar.innerLayout, true);
    }
}
