package app.core;

/**
 * Hands the app's update and page events on to the listeners registered for them.
 */
public interface Dispatcher {
}
