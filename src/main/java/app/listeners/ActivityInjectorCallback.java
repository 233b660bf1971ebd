/*
 * Runs its owner's inject when a context becomes available, so injection happens once the activity
 * has a context. ExternalPlayerActivityBase registers it from its constructor.
 */
package app.listeners;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

public final class ActivityInjectorCallback implements OnContextAvailableListener {
    public final ExternalPlayerActivityBase owner;

    public ActivityInjectorCallback(ExternalPlayerActivityBase externalPlayerActivityBase) {
        this.owner = externalPlayerActivityBase;
    }

    @Override
    public final void onContextAvailable(Context context) {
        // The owner's inject guards itself with a flag, so repeated callbacks do no extra work.
        this.owner.inject();
    }
}
