package app.listeners;

/**
 * ImportM3uActivity's injector; ImportM3uInjectCallback casts the activity component to it.
 */
public interface ImportM3uLoader {
    void loadM3u();
}
