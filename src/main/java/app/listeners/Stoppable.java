/*
 * Single-method contract for anything that exposes a no-argument stop call.
 */
package app.listeners;

public interface Stoppable {
    void stop();
}
