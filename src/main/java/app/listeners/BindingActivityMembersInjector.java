/*
 * One-method callback signalling that some step has completed.
 */
package app.listeners;

public interface BindingActivityMembersInjector {
    void onComplete();
}
