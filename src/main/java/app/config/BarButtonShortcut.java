/*
 * Immutable value for a bar button that pairs an id with a URL and two icons. equals checks id,
 * url, icon and activeIcon in that order. hashCode folds them in the same sequence.
 */
package app.config;

import com.google.gson.internal.bind.a_2;
import images.ButtonIcon;

public final class BarButtonShortcut extends BarButton {
    public final String id;
    /**
     * Takes part in both equality and hashing, so two buttons that differ only in url are
     * distinct.
     */
    public final String url;
    public final ButtonIcon icon;
    public final ButtonIcon activeIcon;

    public BarButtonShortcut(String id, String url, ButtonIcon icon, ButtonIcon activeIcon) {
        this.id = id;
        this.url = url;
        this.icon = icon;
        this.activeIcon = activeIcon;
    }

    @Override // app.config.BarButton
    public String getId() {
        return this.id;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof BarButtonShortcut)) {
            return false;
        }
        BarButtonShortcut barButtonShortcut = (BarButtonShortcut) obj;
        if (!a_2.t(this.id, barButtonShortcut.id)) {
            return false;
        }
        if (!a_2.t(this.url, barButtonShortcut.url)) {
            return false;
        }
        if (!a_2.t(this.icon, barButtonShortcut.icon)) {
            return false;
        }
        return a_2.t(this.activeIcon, barButtonShortcut.activeIcon);
    }

    @Override
    public final int hashCode() {
        String id = this.id;
        // The id hash (0 if null) times 31 is passed with url to ConfigHelpers.hashString. The
        // icon hash is then added and the result multiplied by 31. icon must be non-null at this
        // point.
        int result = (this.icon.hashCode() + ConfigHelpers.hashString(this.url, (id == null ? 0 : id.hashCode()) * 31, 31)) * 31;
        ButtonIcon activeIcon = this.activeIcon;
        return result + (activeIcon == null ? 0 : activeIcon.hashCode());
    }

    @Override
    public final String toString() {
        return "BarButtonShortcut(id=" + this.id + ", url=" + this.url + ", icon=" + this.icon + ", activeIcon=" + this.activeIcon + ')';
    }
}
