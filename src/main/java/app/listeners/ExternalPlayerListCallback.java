/*
 * Context-available listener that makes a one-time component call for
 * ShowExternalPlayerListActivity, casting the activity's Hilt component to ActionCallback and
 * calling onAction().
 */
package app.listeners;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import com.player.devplayer.activities.ShowExternalPlayerListActivity;

public final class ExternalPlayerListCallback implements OnContextAvailableListener {
    public final ExternalPlayerListActivityBase activity;

    public ExternalPlayerListCallback(ShowExternalPlayerListActivity showExternalPlayerListActivity) {
        this.activity = showExternalPlayerListActivity;
    }

    @Override
    public final void onContextAvailable(Context context) {
        ExternalPlayerListActivityBase externalPlayerListActivityBase = this.activity;
        if (!externalPlayerListActivityBase.injected) {
            // The flag lives on the base activity and is set before onAction() runs, so later
            // context callbacks return at once.
            externalPlayerListActivityBase.injected = true;
            // Throws ClassCastException if the component does not implement ActionCallback.
            ActionCallback actionCallback = (ActionCallback) externalPlayerListActivityBase.generatedComponent();
            ShowExternalPlayerListActivity showExternalPlayerListActivity = (ShowExternalPlayerListActivity) externalPlayerListActivityBase;
            actionCallback.onAction();
        }
    }
}
