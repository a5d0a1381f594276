/*
 * Event value that pairs an int side code with a list of menu items. Equality needs both the same
 * side code and matching items, and the hash is built from the same two fields.
 */
package navbar;

import app.browser.EasingCurves;
import app.config.ConfigHelpers;
import java.util.List;

public final class SetupNativeSideMenu extends events.ButtonIcon {
    public final int side;
    public final List items;

    @Override
    public final String toString() {
        // The side is shown through text.TextBuilder.nameOf instead of as its raw number.
        return "SetupNativeSideMenu(side=" + text.TextBuilder.nameOf(this.side) + ", items=" + this.items + ")";
    }

    @Override
    public final int hashCode() {
        // The side code goes through ConfigHelpers.decrement before the *31 step, and the items
        // hash is added, so the same side with equal items gives the same hash.
        int hashCode = ConfigHelpers.decrement(this.side) * 31;
        return this.items.hashCode() + hashCode;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof SetupNativeSideMenu)) return false;
        SetupNativeSideMenu that = (SetupNativeSideMenu) other;
        // The cheap int comparison of side runs before the list comparison.
        if (this.side != that.side) return false;
        return com.google.gson.internal.bind.a_2.t(this.items, that.items);
    }

    public SetupNativeSideMenu(int side, List items) {
        // The side is passed with its name to EasingCurves.checkParameter before it is stored.
        EasingCurves.checkParameter(side, "side");
        com.google.gson.internal.bind.a_2.H(items, "items");
        this.side = side;
        this.items = items;
    }
}
