// Stands in for the measurement library's flag value supplier under a relocated name.
package app.analytics;

public interface FlagSupplier {
    Object get();
}
