/*
 * Handles two screens' click actions, chosen by kind. Kind 0 sends the catch-up screen back
 * through its back dispatcher. Any other kind opens the recording sort dialog, preselecting the
 * stored sort and reporting the choice to a RecordingSortListener.
 */
package app.listeners;

import android.content.SharedPreferences;
import android.view.View;

import dialogs.DeleteConfirmDialog;
import app.settings.PlayerPrefs;
import com.player.devplayer.activities.CatchUpActivity;
import com.player.devplayer.activities.RecordingActivity;
import kotlin.jvm.internal.Intrinsics;

public final class CatchUpRecordingClickListener implements View.OnClickListener {
    public final BaseBindingActivity target;
    public final int kind;

    public CatchUpRecordingClickListener(BaseBindingActivity baseBindingActivity, int i) {
        this.kind = i;
        this.target = baseBindingActivity;
    }

    @Override
    public final void onClick(View view) {
        switch (kind) {
            case 0: {
                CatchUpActivity activity = (CatchUpActivity) target;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                activity.getOnBackPressedDispatcher().onBackPressed();
                break;
            }

            default: {
                // The target must be a RecordingActivity here, or the cast fails.
                RecordingActivity activity = (RecordingActivity) target;
                int i = RecordingActivity.DEFAULT_INT;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                SharedPreferences preferences = PlayerPrefs.preferences;
                // The videodetailsort value is read on each click; if the preference store is null
                // or the key is absent, the dialog preselects 0.
                DeleteConfirmDialog.showSortDialog(activity, preferences != null ? preferences.getInt("videodetailsort", 0) : 0, new RecordingSortListener(activity));
                break;
            }

        }
    }
}
