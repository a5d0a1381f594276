/*
 * Immutable value for a cart bar button: id, a visual, an action, a flag for showing zero, and two
 * icons. equals checks all six fields in declaration order and returns false at the first
 * difference. hashCode combines them in the same order with the usual multiply-by-31 pattern, so
 * equal instances hash alike.
 */
package app.config;

import actions.LoggedInStateCheck;
import com.google.gson.internal.bind.a_2;
import images.ButtonIcon;

public final class BarButtonCart extends BarButton {
    public final String id;
    public final BarButtonCartVisual visual;
    /**
     * This is actions.LoggedInStateCheck, the type that CartActionScript extends.
     */
    public final LoggedInStateCheck action;
    public final boolean shouldShowZero;
    public final ButtonIcon icon;
    public final ButtonIcon activeIcon;

    public BarButtonCart(String id, BarButtonCartVisual visual, LoggedInStateCheck action, boolean shouldShowZero, ButtonIcon icon, ButtonIcon activeIcon) {
        this.id = id;
        this.visual = visual;
        this.action = action;
        this.shouldShowZero = shouldShowZero;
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
        if (!(obj instanceof BarButtonCart)) {
            return false;
        }
        BarButtonCart barButtonCart = (BarButtonCart) obj;
        if (!a_2.t(this.id, barButtonCart.id)) {
            return false;
        }
        if (!a_2.t(this.visual, barButtonCart.visual)) {
            return false;
        }
        if (!a_2.t(this.action, barButtonCart.action)) {
            return false;
        }
        if (this.shouldShowZero != barButtonCart.shouldShowZero) {
            return false;
        }
        if (!a_2.t(this.icon, barButtonCart.icon)) {
            return false;
        }
        return a_2.t(this.activeIcon, barButtonCart.activeIcon);
    }

    @Override
    public final int hashCode() {
        String id = this.id;
        // Folds id (0 when null), visual and action with a factor of 31 at each step. visual and
        // action are dereferenced without a null check, so both must be set before hashing.
        int prefix = (this.action.hashCode() + ((this.visual.hashCode() + ((id == null ? 0 : id.hashCode()) * 31)) * 31)) * 31;
        int zeroFlag = this.shouldShowZero ? 1 : 0;
        // The flag adds 1 or 0 before two multiplications by 31. So two otherwise identical
        // buttons that differ only in shouldShowZero have hashes that differ by 961, ignoring int
        // overflow.
        int result = (this.icon.hashCode() + ((zeroFlag + prefix) * 31)) * 31;
        ButtonIcon activeIcon = this.activeIcon;
        return result + (activeIcon == null ? 0 : activeIcon.hashCode());
    }

    @Override
    public final String toString() {
        return "BarButtonCart(id=" + this.id + ", visual=" + this.visual + ", action=" + this.action + ", shouldShowZero=" + this.shouldShowZero + ", icon=" + this.icon + ", activeIcon=" + this.activeIcon + ')';
    }
}
