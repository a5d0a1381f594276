/*
 * Empty final class that only carries the LocatorMarker and ProviderMarker interfaces.
 */
package app.features;

public final class ServiceLocator implements LocatorMarker, ProviderMarker {
}
