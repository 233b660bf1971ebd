/*
 * Single-method contract for anything that exposes a no-argument refresh call.
 */
package app.listeners;

public interface Refreshable {
    void refresh();
}
