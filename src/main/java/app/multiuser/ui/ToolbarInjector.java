package app.multiuser.ui;

/**
 * The matching Hilt base casts its component to this and calls inject2 once.
 */
public interface ToolbarInjector {
    void inject2();
}
