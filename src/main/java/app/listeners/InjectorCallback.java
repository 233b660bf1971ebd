package app.listeners;

import app.contextaware.ComponentCallback;

/**
 * Calls the owner's inject once a context exists. Repeat calls are ignored by inject itself.
 */
public final class InjectorCallback implements ComponentCallback {
    public final BaseHiltActivity owner;

    public InjectorCallback(BaseHiltActivity baseHiltActivity) {
        owner = baseHiltActivity;
    }

    @Override
    public final void onContextAvailable() {
        owner.inject();
    }
}
