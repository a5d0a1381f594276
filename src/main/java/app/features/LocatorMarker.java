package app.features;

/**
 * Marks the service the container hands out for looking up features.
 */
public interface LocatorMarker {
}
