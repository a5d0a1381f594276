/*
 * Immutable event value that holds one selector string; equality, hash and text form all come from
 * that field alone.
 */
package navbar;

import app.config.ConfigHelpers;

public final class ToggleSelectorNavbarEvent extends events.ButtonIcon {
    public final String selector;

    @Override
    public final String toString() {
        // Yields ToggleSelectorNavbarEvent(selector=...), with ')' passed as the suffix.
        return ConfigHelpers.appendSuffix(new StringBuilder("ToggleSelectorNavbarEvent(selector="), this.selector, ')');
    }

    @Override
    public final int hashCode() {
        // Uses only selector, the same field that equals compares.
        return this.selector.hashCode();
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof ToggleSelectorNavbarEvent)) return false;
        // An object of any other type, and null, is never equal.
        return com.google.gson.internal.bind.a_2.t(this.selector, ((ToggleSelectorNavbarEvent) other).selector);
    }

    public ToggleSelectorNavbarEvent(String selector) {
        com.google.gson.internal.bind.a_2.H(selector, "selector");
        this.selector = selector;
    }
}
