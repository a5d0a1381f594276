/*
 * Value object for an update that carries a single url. Equality compares the urls, and hashCode
 * and toString derive from the url alone.
 */
package app.core;

import app.config.ConfigHelpers;

public final class MandatoryUpdateInfo implements UpdateInfo {
    public final String url;

    public MandatoryUpdateInfo(String str) {
        super();
        this.url = str;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof MandatoryUpdateInfo)) {
            return false;
        }

        MandatoryUpdateInfo that = (MandatoryUpdateInfo) other;
        if (!com.google.gson.internal.bind.a_2.t(this.url, that.url)) {
            return false;
        }

        return true;
    }

    @Override
    public int hashCode() {
        return this.url.hashCode();
    }

    @Override
    public String toString() {
        return ConfigHelpers.appendSuffix(new StringBuilder("MandatoryUpdateInfo(url="), this.url, ')');
    }
}
