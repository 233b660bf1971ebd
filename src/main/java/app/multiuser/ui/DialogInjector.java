package app.multiuser.ui;

/**
 * The matching Hilt base casts its component to this and calls inject4 once.
 */
public interface DialogInjector {

    void inject4();

}
