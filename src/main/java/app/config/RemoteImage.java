/*
 * ButtonIcon identified by a URL string. Equality and hash depend on that URL alone.
 */
package app.config;

import com.google.gson.internal.bind.a_2;
import images.ButtonIcon;

public final class RemoteImage extends ButtonIcon {
    public final String url;

    public RemoteImage(String url) {
        this.url = url;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof RemoteImage)) {
            return false;
        }
        return a_2.t(this.url, ((RemoteImage) obj).url);
    }

    @Override
    public final int hashCode() {
        // url must be non-null for hashing.
        return this.url.hashCode();
    }

    @Override
    public final String toString() {
        // Prints as RemoteConfigImage(url=...) with a closing parenthesis.
        return ConfigHelpers.appendSuffix(new StringBuilder("RemoteConfigImage(url="), this.url, ')');
    }
}
