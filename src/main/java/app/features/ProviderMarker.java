package app.features;

/**
 * Marks the service the container hands out for providing features.
 */
public interface ProviderMarker {
}
