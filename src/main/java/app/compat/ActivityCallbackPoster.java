/*
 * Runnable that ActivityRecreateRunnable posts to the main handler; when it runs, it writes the
 * captured token into the shared lifecycle callbacks' activity field.
 */
package app.compat;

public final class ActivityCallbackPoster implements Runnable {
    public final ActivityRecreator.LifecycleCallbacks callbacks;
    public final Object token;

    public ActivityCallbackPoster(ActivityRecreator.LifecycleCallbacks callbacks, Object token) {
        this.callbacks = callbacks;
        this.token = token;
    }

    @Override
    public final void run() {
        callbacks.activity = token;
    }
}
