package app.core;

/**
 * Watches the device's network connection.
 */
public interface ConnectionObserver {
}
