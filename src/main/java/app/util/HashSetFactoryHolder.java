package app.util;

/**
 * Shared factory instance, created once when the interface is initialised.
 */
public interface HashSetFactoryHolder {
    DefaultFactory factory = new DefaultFactory();
}
