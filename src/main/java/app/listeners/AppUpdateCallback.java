/*
 * Runs Hilt injection for an AppUpdateActivity once its context is available. The activity's
 * injected flag is checked and set first, so repeated callbacks inject at most once.
 */
package app.listeners;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import com.player.devplayer.activities.AppUpdateActivity;

public final class AppUpdateCallback implements OnContextAvailableListener {
    public final AppUpdateBaseActivity activity;

    public AppUpdateCallback(AppUpdateActivity updateActivity) {
        this.activity = updateActivity;
    }

    @Override
    public final void onContextAvailable(Context context) {
        AppUpdateBaseActivity updateBaseActivity = this.activity;
        if (!updateBaseActivity.injected) {
            updateBaseActivity.injected = true;
            // The object returned by generatedComponent must be a FocusScaleListener, or this cast
            // throws.
            FocusScaleListener injector = (FocusScaleListener) updateBaseActivity.generatedComponent();
            AppUpdateActivity updateActivity = (AppUpdateActivity) updateBaseActivity;
            injector.inject();
        }
    }
}
