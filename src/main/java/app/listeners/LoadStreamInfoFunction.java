package app.listeners;

/**
 * The application's own injector: InjectableApplication casts its application component to this
 * and calls load once, before the application's onCreate body runs.
 */
public interface LoadStreamInfoFunction {
    void load();
}
