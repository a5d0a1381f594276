/*
 * Feature setting that holds one boolean, which alone decides equality and hash.
 */
package app.config;

public final class FeatureCart extends FeatureConfig {
    public final boolean shouldShowZero;

    public FeatureCart(boolean shouldShowZero) {
        this.shouldShowZero = shouldShowZero;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj instanceof FeatureCart) {
            return this.shouldShowZero == ((FeatureCart) obj).shouldShowZero;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Example: true hashes to 1 and false to 0, matching equals, which compares only this
        // flag.
        return this.shouldShowZero ? 1 : 0;
    }

    @Override
    public final String toString() {
        return "ConfigFeatureCart(shouldShowZero=" + this.shouldShowZero + ')';
    }
}
