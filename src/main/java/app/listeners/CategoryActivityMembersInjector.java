/*
 * Declares one no-argument callback, execute(), for implementers to supply.
 */
package app.listeners;

public interface CategoryActivityMembersInjector {
    void execute();
}
