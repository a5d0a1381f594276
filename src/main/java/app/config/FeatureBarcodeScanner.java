/*
 * Immutable feature setting holding an int position code and a URL pattern. equals compares
 * position first, then the pattern. hashCode passes position through ConfigHelpers.decrement and
 * adds the pattern hash.
 */
package app.config;

import com.google.gson.internal.bind.a_2;

public final class FeatureBarcodeScanner extends FeatureConfig {
    public final int position;
    public final String urlPattern;

    public FeatureBarcodeScanner(int position, String urlPattern) {
        this.position = position;
        this.urlPattern = urlPattern;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof FeatureBarcodeScanner)) {
            return false;
        }
        FeatureBarcodeScanner featureBarcodeScanner = (FeatureBarcodeScanner) obj;
        if (this.position != featureBarcodeScanner.position) {
            return false;
        }
        return a_2.t(this.urlPattern, featureBarcodeScanner.urlPattern);
    }

    @Override
    public final int hashCode() {
        // urlPattern has no null guard here, so hashing needs it to be non-null.
        return this.urlPattern.hashCode() + (ConfigHelpers.decrement(this.position) * 31);
    }

    @Override
    public final String toString() {
        // position is printed through ConfigHelpers.linkPositionName, not as its raw int.
        return "ConfigFeatureBarcodeScanner(position=" + ConfigHelpers.linkPositionName(this.position) + ", urlPattern=" + this.urlPattern + ')';
    }
}
