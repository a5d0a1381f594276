/*
 * Holds an immutable back-button setting made of an id, a normal icon and an active icon. Its
 * equals, hashCode and toString are all built from those three fields, so two buttons made from
 * equal parts act as the same key in sets and maps.
 */
package app.config;

import images.ButtonIcon;

public final class BarButtonBack extends BarButton {
    public final String id;

    public final ButtonIcon icon;

    public final ButtonIcon activeIcon;

    public BarButtonBack(String id, ButtonIcon icon, ButtonIcon activeIcon) {
        this.id = id;
        this.icon = icon;
        this.activeIcon = activeIcon;
    }

    @Override
    public final String getId() {
        return this.id;
    }

    /**
     * A call with the same instance returns true at once. Otherwise the other object must be a
     * BarButtonBack, which also rejects null. Then id, icon and activeIcon are checked with a_2.t
     * in declaration order, and the check stops at the first mismatch.
     */
    public final boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof BarButtonBack) {
                BarButtonBack other = (BarButtonBack)obj;
                return com.google.gson.internal.bind.a_2.t(this.id, other.id) && com.google.gson.internal.bind.a_2.t(this.icon, other.icon) && com.google.gson.internal.bind.a_2.t(this.activeIcon, other.activeIcon);
            } else {
                return false;
            }
        } else {
            return true;
        }
    }

    public final int hashCode() {
        // A null id or activeIcon counts as 0, but icon is dereferenced directly, so hashCode
        // needs a non-null icon and throws NullPointerException otherwise.
        int result = (this.id != null ? this.id.hashCode() : 0)*31;
        result = (result + this.icon.hashCode())*31;
        ButtonIcon activeIcon = this.activeIcon;
        result += activeIcon != null ? activeIcon.hashCode() : 0;
        return result;
    }

    public final String toString() {
        StringBuilder builder = new StringBuilder();
        return builder.append("BarButtonBack(id=").append(this.id).append(", icon=").append(this.icon).append(", activeIcon=").append(this.activeIcon).append(')').toString();
    }
}
