/*
 * Single-method callback that MovieDetailCallback invokes on the activity's component.
 */
package app.listeners;

public interface Closeable {
    void onClose();
}
