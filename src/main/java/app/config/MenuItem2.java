/*
 * Immutable menu entry made of a title, a link and an optional image. equals compares the three
 * fields in that order. hashCode combines them in the same order.
 */
package app.config;

import com.google.gson.internal.bind.a_2;
import images.ButtonIcon;

public final class MenuItem2 {
    public final String title;
    public final String link;
    public final ButtonIcon image;

    public MenuItem2(String title, String link, ButtonIcon image) {
        this.title = title;
        this.link = link;
        this.image = image;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof MenuItem2)) {
            return false;
        }
        MenuItem2 menuItem = (MenuItem2) obj;
        if (!a_2.t(this.title, menuItem.title)) {
            return false;
        }
        if (!a_2.t(this.link, menuItem.link)) {
            return false;
        }
        return a_2.t(this.image, menuItem.image);
    }

    @Override
    public final int hashCode() {
        String title = this.title;
        // The title hash (0 if null) times 31 goes through ConfigHelpers.hashString with link.
        int result = ConfigHelpers.hashString(this.link, (title == null ? 0 : title.hashCode()) * 31, 31);
        ButtonIcon image = this.image;
        // A null image adds 0, so an entry without an image still hashes.
        return result + (image == null ? 0 : image.hashCode());
    }

    @Override
    public final String toString() {
        // The label printed is MenuItem, not the class name.
        return "MenuItem(title=" + this.title + ", link=" + this.link + ", image=" + this.image + ')';
    }
}
