/*
 * Forwards the activity's context-available event to EnterActivityBase.inject(), whose injected
 * flag stops any later event from injecting again.
 */
package app.listeners;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

public final class EnterActivityInjector implements OnContextAvailableListener {

    public final EnterActivityBase activity;

    public EnterActivityInjector(EnterActivityBase activity) {
        this.activity = activity;
    }

    @Override
    public final void onContextAvailable(Context context) {
        activity.inject();
    }
}
