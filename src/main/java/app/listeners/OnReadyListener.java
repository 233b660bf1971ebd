/*
 * Single-method callback that BaseHiltActivity.inject calls once on its generated component.
 */
package app.listeners;

public interface OnReadyListener {
    void onReady();
}
