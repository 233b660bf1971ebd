/*
 * Declares loadEpg, which ImportEpgInjectCallback calls once on the generated component.
 */
package app.listeners;

public interface EpgLoader {
    void loadEpg();
}
