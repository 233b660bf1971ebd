/*
 * Single-method callback interface declaring onReload(), taking no arguments.
 */
package app.listeners;

public interface Reloadable {
    void onReload();
}
