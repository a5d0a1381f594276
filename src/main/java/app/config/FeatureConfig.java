package app.config;

/**
 * Common base of the features a section can turn on (cart badge, barcode scanner).
 */
public abstract class FeatureConfig {
}
