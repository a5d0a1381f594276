package app.core;

/**
 * Told of state changes by StateAction.
 */
public interface StateCallback {
}
