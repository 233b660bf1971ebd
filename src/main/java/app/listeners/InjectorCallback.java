/*
 * Bridges the context-available event to BaseHiltActivity.inject, whose injected flag keeps
 * repeated events from injecting more than once.
 */
package app.listeners;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

public final class InjectorCallback implements OnContextAvailableListener {
    public final BaseHiltActivity owner;

    public InjectorCallback(BaseHiltActivity baseHiltActivity) {
        owner = baseHiltActivity;
    }

    @Override
    public final void onContextAvailable(Context context) {
        owner.inject();
    }
}
