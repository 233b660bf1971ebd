/*
 * Contract the log screen's generated component is cast to before injection runs.
 */
package app.listeners;

public interface M3uLogComponent {
    void injectActivity();
}
