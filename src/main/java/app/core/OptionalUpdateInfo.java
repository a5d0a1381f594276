/*
 * Value object for an optional update holding one url. Equality is decided by the url, and
 * hashCode and toString use only that field.
 */
package app.core;

import app.config.ConfigHelpers;

public final class OptionalUpdateInfo implements UpdateInfo {
    public final String url;

    public OptionalUpdateInfo(String str) {
        super();
        this.url = str;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof OptionalUpdateInfo)) {
            return false;
        }

        OptionalUpdateInfo that = (OptionalUpdateInfo) other;
        if (!com.google.gson.internal.bind.a_2.t(this.url, that.url)) {
            return false;
        }

        return true;
    }

    @Override
    public int hashCode() {
        int hash = this.url.hashCode();
        return hash;
    }

    @Override
    public String toString() {
        return ConfigHelpers.appendSuffix(new StringBuilder("OptionalUpdateInfo(url="), this.url, ')');
    }
}
