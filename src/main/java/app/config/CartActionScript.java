/*
 * Action value that wraps a single script string. Equality and hash depend only on that string.
 */
package app.config;

import actions.LoggedInStateCheck;
import com.google.gson.internal.bind.a_2;

public final class CartActionScript extends LoggedInStateCheck {
    public final String script;

    public CartActionScript(String script) {
        this.script = script;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof CartActionScript)) {
            return false;
        }
        return a_2.t(this.script, ((CartActionScript) obj).script);
    }

    @Override
    public final int hashCode() {
        // script is dereferenced directly, so it must be non-null for hashing.
        return this.script.hashCode();
    }

    @Override
    public final String toString() {
        // The printed label is BarButtonCartActionScript, not the class name, so log searches
        // should use that text.
        return ConfigHelpers.appendSuffix(new StringBuilder("BarButtonCartActionScript(script="), this.script, ')');
    }
}
