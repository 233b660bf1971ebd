package app.listeners;

/**
 * Component cast from the activity's generatedComponent() to inject a M3uLogActivity.
 */
public interface M3uLogComponent {
    void injectActivity();
}
