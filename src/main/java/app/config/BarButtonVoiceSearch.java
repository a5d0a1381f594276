/*
 * Immutable value for a bar button with an id, a language string, a URL pattern and two icons.
 * equals compares the five fields in declaration order. hashCode folds them in the same order, so
 * the two methods stay consistent.
 */
package app.config;

import com.google.gson.internal.bind.a_2;
import images.ButtonIcon;

public final class BarButtonVoiceSearch extends BarButton {
    public final String id;
    public final String language;
    public final String urlPattern;
    public final ButtonIcon icon;
    public final ButtonIcon activeIcon;

    public BarButtonVoiceSearch(String id, String language, String urlPattern, ButtonIcon icon, ButtonIcon activeIcon) {
        this.id = id;
        this.language = language;
        this.urlPattern = urlPattern;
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
        if (!(obj instanceof BarButtonVoiceSearch)) {
            return false;
        }
        BarButtonVoiceSearch barButtonVoiceSearch = (BarButtonVoiceSearch) obj;
        if (!a_2.t(this.id, barButtonVoiceSearch.id)) {
            return false;
        }
        if (!a_2.t(this.language, barButtonVoiceSearch.language)) {
            return false;
        }
        if (!a_2.t(this.urlPattern, barButtonVoiceSearch.urlPattern)) {
            return false;
        }
        if (!a_2.t(this.icon, barButtonVoiceSearch.icon)) {
            return false;
        }
        return a_2.t(this.activeIcon, barButtonVoiceSearch.activeIcon);
    }

    @Override
    public final int hashCode() {
        String id = this.id;
        // Two nested ConfigHelpers.hashString calls apply language first and then urlPattern on
        // top of the id hash times 31 (0 for a null id). The icon hash is added last, then the sum
        // is multiplied by 31. The nesting order follows the field order, so reordering it changes
        // every hash. icon must be non-null.
        int result = (this.icon.hashCode() + ConfigHelpers.hashString(this.urlPattern, ConfigHelpers.hashString(this.language, (id == null ? 0 : id.hashCode()) * 31, 31), 31)) * 31;
        ButtonIcon activeIcon = this.activeIcon;
        return result + (activeIcon == null ? 0 : activeIcon.hashCode());
    }

    @Override
    public final String toString() {
        return "BarButtonVoiceSearch(id=" + this.id + ", language=" + this.language + ", urlPattern=" + this.urlPattern + ", icon=" + this.icon + ", activeIcon=" + this.activeIcon + ')';
    }
}
