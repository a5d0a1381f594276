/*
 * Immutable event value that holds a URL template; equality, hash and text form all come from that
 * one field.
 */
package navbar;

import app.config.ConfigHelpers;

public final class OpenUrlBarcodeScanner extends events.ButtonIcon {
    public final String urlTemplate;

    @Override
    public final String toString() {
        // Yields OpenUrlBarcodeScanner(urlTemplate=...), with ')' handed to
        // ConfigHelpers.appendSuffix as the closing character.
        return ConfigHelpers.appendSuffix(new StringBuilder("OpenUrlBarcodeScanner(urlTemplate="), this.urlTemplate, ')');
    }

    @Override
    public final int hashCode() {
        // Uses only urlTemplate, the same field that equals compares.
        return this.urlTemplate.hashCode();
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) return true;
        // An object of any other type, and null, is never equal.
        if (!(other instanceof OpenUrlBarcodeScanner)) return false;
        return com.google.gson.internal.bind.a_2.t(this.urlTemplate, ((OpenUrlBarcodeScanner) other).urlTemplate);
    }

    public OpenUrlBarcodeScanner(String urlTemplate) {
        com.google.gson.internal.bind.a_2.H(urlTemplate, "urlTemplate");
        this.urlTemplate = urlTemplate;
    }
}
