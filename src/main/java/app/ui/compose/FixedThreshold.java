/*
 * Places a threshold a fixed offset past the start value toward the target value, after converting
 * the offset to pixels. Instances compare equal by that offset.
 */
package app.ui.compose;

import app.unit.DpValues;
import app.unit.ScreenDensity;

public final class FixedThreshold implements ThresholdConfig {
    public final float offset;

    public FixedThreshold(float offset) {
        this.offset = offset;
    }

    @Override
    public final float computeThreshold(ScreenDensity density, float fromValue, float toValue) {
        com.google.gson.internal.bind.a_2.H(density, "<this>");
        float offsetPx = density.toPixels(this.offset);
        // signum yields -1, 0 or 1. With offsetPx 48, fromValue 100 and toValue 0 the result is
        // -48 + 100 = 52. Equal from and to values give fromValue back unchanged.
        return (Math.signum(toValue - fromValue) * offsetPx) + fromValue;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof FixedThreshold)) {
            return false;
        }
        FixedThreshold other = (FixedThreshold) obj;
        return DpValues.areEqual(this.offset, other.offset);
    }

    @Override
    public final int hashCode() {
        int marker = DpValues.marker;
        return Float.hashCode(this.offset);
    }

    @Override
    public final String toString() {
        return "FixedThreshold(offset=" + DpValues.describe(this.offset) + ')';
    }
}
