package app.multiuser.ui;

/**
 * The matching Hilt base casts its component to this and calls inject5 once.
 */
public interface ActivityInjector {
    void inject5();
}
