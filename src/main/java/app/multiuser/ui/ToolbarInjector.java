package app.multiuser.ui;

/**
 * The matching Hilt base casts its component to this and calls injectStreamCatFragment once.
 */
public interface ToolbarInjector {
    void injectStreamCatFragment();
}
