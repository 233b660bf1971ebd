package app.listeners;

/**
 * One of the activity component's injector types; no caller asks anything of it.
 */
public interface ImportM3uProgressTracker {
}
