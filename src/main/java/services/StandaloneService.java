package services;

/**
 * A service with no dependencies, kept as a single.
 */
public final class StandaloneService {
}
