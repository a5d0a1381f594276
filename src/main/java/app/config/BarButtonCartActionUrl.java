package app.config;

import actions.LoggedInStateCheck;
import com.google.gson.internal.bind.a_2;

/**
 * Cart button action that opens a URL.
 */
public final class BarButtonCartActionUrl extends LoggedInStateCheck {
    public final String url;

    public BarButtonCartActionUrl(String url) {
        this.url = url;
    }

    @Override
    public final boolean equals(Object obj) {
        return this == obj || (obj instanceof BarButtonCartActionUrl && a_2.t(this.url, ((BarButtonCartActionUrl) obj).url));
    }

    @Override
    public final int hashCode() {
        return this.url.hashCode();
    }
}
