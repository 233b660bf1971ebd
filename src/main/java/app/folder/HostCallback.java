/*
 * Callback that a folder fragment's component gets once, at first attach.
 */
package app.folder;

public interface HostCallback {
    void onHostReady();
}
