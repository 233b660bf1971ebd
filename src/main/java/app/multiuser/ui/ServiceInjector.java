package app.multiuser.ui;

/**
 * The matching Hilt base casts its component to this and calls inject3 once.
 */
public interface ServiceInjector {

    void inject3();

}
