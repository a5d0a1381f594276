/*
 * Immutable pair of left and right button lists. equals compares left, then right. hashCode
 * weights the left list by 31, so swapping the two lists usually changes the hash.
 */
package app.config;

import com.google.gson.internal.bind.a_2;

import java.util.ArrayList;
import java.util.List;

public final class NavigationBarButtons {
    public final List leftButtons;
    public final List rightButtons;

    /**
     * Both lists are stored as the references passed in. Later changes to them alter equality and
     * hashing.
     */
    public NavigationBarButtons(ArrayList leftButtons, ArrayList rightButtons) {
        this.leftButtons = leftButtons;
        this.rightButtons = rightButtons;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof NavigationBarButtons)) {
            return false;
        }
        NavigationBarButtons navigationBarButtons = (NavigationBarButtons) obj;
        if (!a_2.t(this.leftButtons, navigationBarButtons.leftButtons)) {
            return false;
        }
        return a_2.t(this.rightButtons, navigationBarButtons.rightButtons);
    }

    @Override
    public final int hashCode() {
        // Both lists are dereferenced without a null check, so both must be non-null.
        return this.rightButtons.hashCode() + (this.leftButtons.hashCode() * 31);
    }

    @Override
    public final String toString() {
        return "ConfigNavigationBarButtons(leftButtons=" + this.leftButtons + ", rightButtons=" + this.rightButtons + ')';
    }
}
