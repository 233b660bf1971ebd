package app.multiuser.ui;

/**
 * The matching Hilt base casts its component to this and calls injectLoginFragment once.
 */
public interface DialogInjector {

    void injectLoginFragment();

}
