/*
 * Value type for one bottom-navigation tab: an icon, an optional active icon, optional label text,
 * and the CartCounterType that TabHost.onTabChanged reads to decide the badge.
 */
package app.ui.nav;

import images.ButtonIcon;

public final class TabIconSource {
    public final ButtonIcon icon;
    public final ButtonIcon activeIcon;
    public final String text;
    public final CartCounterType cartCounterType;

    /**
     * The parameter order puts cartCounterType before text, unlike the field order.
     */
    public TabIconSource(ButtonIcon icon, ButtonIcon activeIcon, CartCounterType cartCounterType, String text) {
        com.google.gson.internal.bind.a_2.H(icon, "icon");
        com.google.gson.internal.bind.a_2.H(cartCounterType, "cartCounterType");
        this.icon = icon;
        this.activeIcon = activeIcon;
        this.text = text;
        this.cartCounterType = cartCounterType;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof TabIconSource)) {
            return false;
        }
        TabIconSource tabIconSource = (TabIconSource) obj;
        if (!com.google.gson.internal.bind.a_2.t(this.icon, tabIconSource.icon) || !com.google.gson.internal.bind.a_2.t(this.activeIcon, tabIconSource.activeIcon) || !com.google.gson.internal.bind.a_2.t(this.text, tabIconSource.text)) {
            return false;
        }
        return this.cartCounterType == tabIconSource.cartCounterType;
    }

    public final int hashCode() {
        // Folds the fields with 31 in the order icon, activeIcon, text, cartCounterType, using 0
        // for a null activeIcon or text. icon is dereferenced directly.
        int iconHash = this.icon.hashCode() * 31;
        ButtonIcon activeIcon = this.activeIcon;
        int activeIconHash = (iconHash + (activeIcon == null ? 0 : activeIcon.hashCode())) * 31;
        String str = this.text;
        return this.cartCounterType.hashCode() + ((activeIconHash + (str != null ? str.hashCode() : 0)) * 31);
    }

    public final String toString() {
        // The printed name is TabBarItem rather than the class name.
        return "TabBarItem(icon=" + this.icon + ", activeIcon=" + this.activeIcon + ", text=" + this.text + ", cartCounterType=" + this.cartCounterType + ")";
    }
}
