package app.core;

/**
 * The app-wide fan-out of update and page events, as the login listener holds it.
 */
public interface Dispatcher {
}
