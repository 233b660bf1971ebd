/*
 * Declares a single no-argument, no-result reload operation for implementers.
 */
package app.listeners;

public interface ImportActivityMembersInjector {
    void reload();
}
