package app.multiuser.ui;

/**
 * The matching Hilt base casts its component to this and calls injectMultiUserAddFragment once.
 */
public interface ActivityInjector {
    void injectMultiUserAddFragment();
}
