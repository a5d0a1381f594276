/*
 * Value pair of a barcode-scanner button's pattern string and an int position. equals, hashCode
 * and toString all use both fields, so two instances with the same pattern and position are
 * interchangeable, including when WebPageConfig compares or hashes its barcode entry.
 */
package app.webview2;

import app.browser.EasingCurves;

import app.config.ConfigHelpers;

public final class BarcodeFeature {

    public final String pattern;

    public final int position;

    public BarcodeFeature(String pattern, int position) {
        com.google.gson.internal.bind.a_2.H(pattern, "pattern");
        EasingCurves.requireValue(position, "position");
        this.pattern = pattern;
        this.position = position;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof BarcodeFeature)) {
            return false;
        }
        BarcodeFeature barcodeFeature = (BarcodeFeature) obj;
        return com.google.gson.internal.bind.a_2.t(this.pattern, barcodeFeature.pattern) && this.position == barcodeFeature.position;
    }

    public final int hashCode() {
        // Uses the usual 31-multiplier scheme over the two fields that equals compares: the
        // pattern's hash times 31, plus ConfigHelpers.decrement of the position.
        return ConfigHelpers.decrement(this.position) + (this.pattern.hashCode() * 31);
    }

    public final String toString() {
        StringBuilder sb = new StringBuilder("BarcodeFeature(pattern=");
        sb.append(this.pattern);
        sb.append(", position=");
        // The position is printed through EasingCurves.nameOf, not as the raw int.
        sb.append(EasingCurves.nameOf(this.position));
        sb.append(")");
        return sb.toString();
    }
}
