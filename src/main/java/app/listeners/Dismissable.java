/*
 * Single-method callback interface declaring onDismiss(), with no arguments or result.
 */
package app.listeners;

public interface Dismissable {
    void onDismiss();
}
