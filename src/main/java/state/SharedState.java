package state;

/**
 * State shared across the app for one application instance.
 */
public final class SharedState {
}
