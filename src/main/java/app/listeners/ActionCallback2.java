package app.listeners;

/**
 * Single-method callback with no arguments and no result.
 */
public interface ActionCallback2 {
    void execute();
}
