/*
 * UpdateParentalPasswordFragmentBase casts its Hilt component to this and calls inject.
 */
package app.multiuser.ui;

public interface ViewInjector {
    void inject();
}
