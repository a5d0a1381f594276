package core;

/**
 * Process-wide state the container keeps as a single.
 */
public final class CoreState {
}
