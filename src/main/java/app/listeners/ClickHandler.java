package app.listeners;

/**
 * BackUpActivity's injector; BackUpInjector casts the activity component to it.
 */
public interface ClickHandler {
    void injectBackUp();
}
