/*
 * ButtonIcon that wraps another ButtonIcon together with an int title position code. equals
 * compares the inner image, then the position. toString prints the position through
 * ConfigHelpers.alignmentName.
 */
package app.config;

import com.google.gson.internal.bind.a_2;
import images.ButtonIcon;

public final class NavigationBarImage extends ButtonIcon {
    public final ButtonIcon image;
    public final int titlePosition;

    public NavigationBarImage(ButtonIcon image, int titlePosition) {
        this.image = image;
        this.titlePosition = titlePosition;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof NavigationBarImage)) {
            return false;
        }
        NavigationBarImage navigationBarImage = (NavigationBarImage) obj;
        if (!a_2.t(this.image, navigationBarImage.image)) {
            return false;
        }
        return this.titlePosition == navigationBarImage.titlePosition;
    }

    @Override
    public final int hashCode() {
        // image must be non-null. Its hash times 31 is added to the position after it passes
        // through ConfigHelpers.decrement.
        return ConfigHelpers.decrement(this.titlePosition) + (this.image.hashCode() * 31);
    }

    @Override
    public final String toString() {
        return "ConfigNavigationBarImage(image=" + this.image + ", titlePosition=" + ConfigHelpers.alignmentName(this.titlePosition) + ')';
    }
}
