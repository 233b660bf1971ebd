package app.events;

/**
 * One of the activity component's injector types; no caller asks anything of it.
 */
public interface StateListener {
}
