/*
 * A single no-argument callback invoked when some action should run.
 */
package app.listeners;

public interface ActionCallback {
    void onAction();
}
