package app.player.support;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

/**
 * Runs the activity's one-time injection as soon as its context is available.
 */
public final class ManagerContextListener implements OnContextAvailableListener {
    public final InjectablePlayerActivity activity;

    public ManagerContextListener(InjectablePlayerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onContextAvailable(Context context) {
        activity.injectOnce();
    }
}
