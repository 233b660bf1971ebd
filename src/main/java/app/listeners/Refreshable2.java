package app.listeners;

/**
 * Implemented by CompositeCallbacks. EditProfileCallback calls it on the object returned by generatedComponent().
 */
public interface Refreshable2 {
    void refresh2();
}
