/*
 * Single-method callback interface declaring onRetry(), taking no arguments.
 */
package app.listeners;

public interface Retryable {
    void onRetry();
}
