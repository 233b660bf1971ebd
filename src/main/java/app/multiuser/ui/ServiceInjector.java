package app.multiuser.ui;

/**
 * The matching Hilt base casts its component to this and calls injectCategoryFragment once.
 */
public interface ServiceInjector {

    void injectCategoryFragment();

}
