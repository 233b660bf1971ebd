package app.callbacks;

/**
 * One of the activity component's injector types; no caller asks anything of it.
 */
public interface LifecycleListener {
}
