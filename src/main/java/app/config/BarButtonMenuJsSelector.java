/*
 * Describes an immutable bar button defined by a jsSelector string, a flag for hiding the button
 * and two icons, plus an id. Value equality and hashing span all five fields, so changing any one
 * of them gives a different key.
 */
package app.config;

import images.ButtonIcon;

public final class BarButtonMenuJsSelector extends BarButton {
    public final String id;

    public final String jsSelector;

    /**
     * This is a primitive boolean, so it always has a value. equals compares it with ==, and
     * hashCode adds it as 1 or 0.
     */
    public final boolean hideButtonWhenNotAvailable;

    public final ButtonIcon icon;

    public final ButtonIcon activeIcon;

    public BarButtonMenuJsSelector(String id, String jsSelector, boolean hideButtonWhenNotAvailable, ButtonIcon icon, ButtonIcon activeIcon) {
        this.id = id;
        this.jsSelector = jsSelector;
        this.hideButtonWhenNotAvailable = hideButtonWhenNotAvailable;
        this.icon = icon;
        this.activeIcon = activeIcon;
    }

    @Override
    public final String getId() {
        return this.id;
    }

    public final boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof BarButtonMenuJsSelector) {
                BarButtonMenuJsSelector other = (BarButtonMenuJsSelector)obj;
                // The flag is compared directly between the selector and icon checks. The other
                // four fields go through a_2.t, and evaluation stops at the first mismatch.
                return com.google.gson.internal.bind.a_2.t(this.id, other.id) && com.google.gson.internal.bind.a_2.t(this.jsSelector, other.jsSelector) && this.hideButtonWhenNotAvailable == other.hideButtonWhenNotAvailable && com.google.gson.internal.bind.a_2.t(this.icon, other.icon) && com.google.gson.internal.bind.a_2.t(this.activeIcon, other.activeIcon);
            } else {
                return false;
            }
        } else {
            return true;
        }
    }

    public final int hashCode() {
        // id and activeIcon are the only null-tolerant fields. A null jsSelector or icon throws
        // NullPointerException. For example, with both nullable fields null and the flag true, the
        // result is ((jsSelector.hashCode() * 31 + 1) * 31 + icon.hashCode()) * 31.
        int result = (this.id != null ? this.id.hashCode() : 0)*31;
        result = (result + this.jsSelector.hashCode())*31;
        result = (result + (this.hideButtonWhenNotAvailable ? 1 : 0))*31 + this.icon.hashCode();
        result *= 31;
        ButtonIcon activeIcon = this.activeIcon;
        return result + (activeIcon != null ? activeIcon.hashCode() : 0);
    }

    public final String toString() {
        StringBuilder builder = new StringBuilder();
        return builder.append("BarButtonMenuJsSelector(id=").append(this.id).append(", jsSelector=").append(this.jsSelector).append(", hideButtonWhenNotAvailable=").append(this.hideButtonWhenNotAvailable).append(", icon=").append(this.icon).append(", activeIcon=").append(this.activeIcon).append(')').toString();
    }
}
