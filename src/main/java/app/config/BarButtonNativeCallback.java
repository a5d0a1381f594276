/*
 * Immutable value for a bar button holding only an id and two icons. equals compares id, icon and
 * activeIcon in that order. hashCode combines the same fields in the same order.
 */
package app.config;

import com.google.gson.internal.bind.a_2;
import images.ButtonIcon;

public final class BarButtonNativeCallback extends BarButton {
    public final String id;
    public final ButtonIcon icon;
    public final ButtonIcon activeIcon;

    public BarButtonNativeCallback(String id, ButtonIcon icon, ButtonIcon activeIcon) {
        this.id = id;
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
        if (!(obj instanceof BarButtonNativeCallback)) {
            return false;
        }
        BarButtonNativeCallback barButtonNativeCallback = (BarButtonNativeCallback) obj;
        if (!a_2.t(this.id, barButtonNativeCallback.id)) {
            return false;
        }
        if (!a_2.t(this.icon, barButtonNativeCallback.icon)) {
            return false;
        }
        return a_2.t(this.activeIcon, barButtonNativeCallback.activeIcon);
    }

    @Override
    public final int hashCode() {
        // Both id and icon are dereferenced directly, so hashing needs both to be non-null; only
        // activeIcon may be null. Example: id "a" hashes to 97, times 31 gives 3007. The icon hash
        // is added to that, and the sum is multiplied by 31.
        int result = (this.icon.hashCode() + (this.id.hashCode() * 31)) * 31;
        ButtonIcon activeIcon = this.activeIcon;
        return result + (activeIcon == null ? 0 : activeIcon.hashCode());
    }

    @Override
    public final String toString() {
        return "BarButtonNativeCallback(id=" + this.id + ", icon=" + this.icon + ", activeIcon=" + this.activeIcon + ')';
    }
}
