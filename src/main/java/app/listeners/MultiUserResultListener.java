/*
 * Result callback for MultiUserActivity that reloads its profiles when a launched screen reports
 * success.
 */
package app.listeners;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

import com.player.devplayer.activities.MultiUserActivity;

public final class MultiUserResultListener implements ActivityResultCallback<ActivityResult> {
    public final MultiUserActivity activity;

    public MultiUserResultListener(MultiUserActivity multiUserActivity) {
        this.activity = multiUserActivity;
    }

    @Override
    public final void onActivityResult(ActivityResult obj) {
        ActivityResult activityResult = (ActivityResult) obj;
        MultiUserActivity multiActivity = this.activity;
        // -1 is Activity.RESULT_OK; a cancelled or any other result code leaves the profile list
        // as it is.
        if (activityResult.getResultCode() == -1) {
            multiActivity.reloadProfiles();
        }
    }
}
