package app.listeners;

/**
 * Implemented by CompositeCallbacks. EditProfileCallback calls it on the object returned by g().
 */
public interface Refreshable2 {
    void refresh2();
}
