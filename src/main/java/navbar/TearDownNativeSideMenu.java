/*
 * Event value identified only by an int side code, which drives equality, hashing and the text
 * form.
 */
package navbar;

import app.browser.EasingCurves;
import app.config.ConfigHelpers;

public final class TearDownNativeSideMenu extends events.ButtonIcon {
    public final int side;

    @Override
    public final String toString() {
        // Shows the side by name through text.TextBuilder.nameOf.
        return "TearDownNativeSideMenu(side=" + text.TextBuilder.nameOf(this.side) + ")";
    }

    @Override
    public final int hashCode() {
        // The hash is the side code after ConfigHelpers.decrement, which fits equals comparing
        // side alone.
        return ConfigHelpers.decrement(this.side);
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof TearDownNativeSideMenu)) return false;
        return this.side == ((TearDownNativeSideMenu) other).side;
    }

    public TearDownNativeSideMenu(int side) {
        // The side is passed with its name to EasingCurves.checkParameter before it is stored.
        EasingCurves.checkParameter(side, "side");
        this.side = side;
    }
}
