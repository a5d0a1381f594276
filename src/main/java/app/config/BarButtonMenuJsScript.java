/*
 * Describes an immutable bar button that carries a jsScript string along with an id and two icons.
 * Equality, hashing and the text form all use these four fields in declaration order.
 */
package app.config;

import images.ButtonIcon;

public final class BarButtonMenuJsScript extends BarButton {
    public final String id;

    public final String jsScript;

    public final ButtonIcon icon;

    public final ButtonIcon activeIcon;

    public BarButtonMenuJsScript(String id, String jsScript, ButtonIcon icon, ButtonIcon activeIcon) {
        this.id = id;
        this.jsScript = jsScript;
        this.icon = icon;
        this.activeIcon = activeIcon;
    }

    @Override
    public final String getId() {
        return this.id;
    }

    /**
     * This follows the same order as the field list: identity first, then a type check that also
     * rejects null, then id, jsScript, icon and activeIcon through a_2.t. It returns false at the
     * first pair that fails.
     */
    public final boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof BarButtonMenuJsScript) {
                BarButtonMenuJsScript other = (BarButtonMenuJsScript)obj;
                return com.google.gson.internal.bind.a_2.t(this.id, other.id) && com.google.gson.internal.bind.a_2.t(this.jsScript, other.jsScript) && com.google.gson.internal.bind.a_2.t(this.icon, other.icon) && com.google.gson.internal.bind.a_2.t(this.activeIcon, other.activeIcon);
            } else {
                return false;
            }
        } else {
            return true;
        }
    }

    public final int hashCode() {
        // Only id and activeIcon may be null here, and each then counts as 0. A null jsScript or
        // icon throws NullPointerException. With id and activeIcon both null, the result is
        // (jsScript.hashCode() * 31 + icon.hashCode()) * 31.
        int result = (this.id != null ? this.id.hashCode() : 0)*31;
        result = (result + this.jsScript.hashCode())*31 + this.icon.hashCode();
        result *= 31;
        ButtonIcon activeIcon = this.activeIcon;
        result += activeIcon != null ? activeIcon.hashCode() : 0;
        return result;
    }

    public final String toString() {
        StringBuilder builder = new StringBuilder();
        return builder.append("BarButtonMenuJsScript(id=").append(this.id).append(", jsScript=").append(this.jsScript).append(", icon=").append(this.icon).append(", activeIcon=").append(this.activeIcon).append(')').toString();
    }
}
