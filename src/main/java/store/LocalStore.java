package store;

/**
 * Local store the container keeps as a single.
 */
public final class LocalStore {
}
