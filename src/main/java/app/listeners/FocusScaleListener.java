package app.listeners;

/**
 * AppUpdateActivity's injector (not the focus-scale view listener of app.helpers);
 * AppUpdateCallback casts the activity component to it.
 */
public interface FocusScaleListener {
    void inject();
}
