/*
 * Runnable that removes the given LifecycleCallbacks from the Application.
 * ActivityRecreateRunnable posts it to the main handler after a relaunch attempt so the
 * registration made there is undone.
 */
package app.compat;

import android.app.Application;

public final class UnregisterCallbacksRunnable implements Runnable {
    public final Application application;
    public final ActivityRecreator.LifecycleCallbacks callbacks;

    public UnregisterCallbacksRunnable(Application application, ActivityRecreator.LifecycleCallbacks callbacks) {
        this.application = application;
        this.callbacks = callbacks;
    }

    @Override
    public final void run() {
        application.unregisterActivityLifecycleCallbacks(callbacks);
    }
}
