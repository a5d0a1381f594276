/*
 * Immutable value for a bar button with an id, a selector string, a hide flag and two icons.
 * equals checks id, selector, flag, icon and activeIcon in order and returns false on the first
 * mismatch. hashCode mixes the same five values in the same order.
 */
package app.config;

import com.google.gson.internal.bind.a_2;
import images.ButtonIcon;

public final class BarButtonToggleJsSelector extends BarButton {
    public final String id;
    public final String jsSelector;
    public final boolean hideButtonWhenNotAvailable;
    public final ButtonIcon icon;
    public final ButtonIcon activeIcon;

    public BarButtonToggleJsSelector(String id, String jsSelector, boolean hideButtonWhenNotAvailable, ButtonIcon icon, ButtonIcon activeIcon) {
        this.id = id;
        this.jsSelector = jsSelector;
        this.hideButtonWhenNotAvailable = hideButtonWhenNotAvailable;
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
        if (!(obj instanceof BarButtonToggleJsSelector)) {
            return false;
        }
        BarButtonToggleJsSelector barButtonToggleJsSelector = (BarButtonToggleJsSelector) obj;
        if (!a_2.t(this.id, barButtonToggleJsSelector.id)) {
            return false;
        }
        if (!a_2.t(this.jsSelector, barButtonToggleJsSelector.jsSelector)) {
            return false;
        }
        // The boolean is compared directly, and only after both strings have matched.
        if (this.hideButtonWhenNotAvailable != barButtonToggleJsSelector.hideButtonWhenNotAvailable) {
            return false;
        }
        if (!a_2.t(this.icon, barButtonToggleJsSelector.icon)) {
            return false;
        }
        return a_2.t(this.activeIcon, barButtonToggleJsSelector.activeIcon);
    }

    @Override
    public final int hashCode() {
        String id = this.id;
        // Only id is null-guarded here (0 when null); the selector goes straight to
        // ConfigHelpers.hashString.
        int prefix = ConfigHelpers.hashString(this.jsSelector, (id == null ? 0 : id.hashCode()) * 31, 31);
        int hideFlag = this.hideButtonWhenNotAvailable ? 1 : 0;
        // The flag is added after the hashString step and is then multiplied by 31 twice. Flipping
        // only hideButtonWhenNotAvailable therefore shifts the hash by 961, ignoring overflow.
        // icon must be non-null.
        int result = (this.icon.hashCode() + ((prefix + hideFlag) * 31)) * 31;
        ButtonIcon activeIcon = this.activeIcon;
        return result + (activeIcon == null ? 0 : activeIcon.hashCode());
    }

    @Override
    public final String toString() {
        return "BarButtonToggleJsSelector(id=" + this.id + ", jsSelector=" + this.jsSelector + ", hideButtonWhenNotAvailable=" + this.hideButtonWhenNotAvailable + ", icon=" + this.icon + ", activeIcon=" + this.activeIcon + ')';
    }
}
