/*
 * ButtonIcon identified by a name string. equals and hashCode depend on the name only.
 */
package app.config;

import com.google.gson.internal.bind.a_2;
import images.ButtonIcon;

public final class LocalImage extends ButtonIcon {
    public final String name;

    public LocalImage(String name) {
        this.name = name;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof LocalImage)) {
            return false;
        }
        return a_2.t(this.name, ((LocalImage) obj).name);
    }

    @Override
    public final int hashCode() {
        // name must be non-null for hashing.
        return this.name.hashCode();
    }

    @Override
    public final String toString() {
        // Prints as LocalConfigImage(name=...) with a closing parenthesis.
        return ConfigHelpers.appendSuffix(new StringBuilder("LocalConfigImage(name="), this.name, ')');
    }
}
