/*
 * Immutable event value that holds one URL; equality, hash and text form all come from that field
 * alone.
 */
package navbar;

import app.config.ConfigHelpers;

public final class OpenUrlNavbarEvent extends events.ButtonIcon {
    public final String url;

    @Override
    public final String toString() {
        // Yields OpenUrlNavbarEvent(url=...), with ')' passed as the suffix.
        return ConfigHelpers.appendSuffix(new StringBuilder("OpenUrlNavbarEvent(url="), this.url, ')');
    }

    @Override
    public final int hashCode() {
        // Uses only url, consistent with equals.
        return this.url.hashCode();
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) return true;
        // An object of any other type, and null, is never equal.
        if (!(other instanceof OpenUrlNavbarEvent)) return false;
        return com.google.gson.internal.bind.a_2.t(this.url, ((OpenUrlNavbarEvent) other).url);
    }

    public OpenUrlNavbarEvent(String url) {
        com.google.gson.internal.bind.a_2.H(url, "url");
        this.url = url;
    }
}
