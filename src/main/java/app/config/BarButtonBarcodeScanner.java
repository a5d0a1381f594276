/*
 * Immutable value for a bar button that carries an id, a URL pattern and two icons. equals
 * compares the four fields in declaration order and stops at the first mismatch. hashCode folds
 * the same fields in the same order, so instances built from equal values match as map keys.
 */
package app.config;

import com.google.gson.internal.bind.a_2;
import images.ButtonIcon;

public final class BarButtonBarcodeScanner extends BarButton {
    public final String id;
    public final String urlPattern;
    public final ButtonIcon icon;
    /**
     * May be null: hashCode maps a null value to 0.
     */
    public final ButtonIcon activeIcon;

    public BarButtonBarcodeScanner(String id, String urlPattern, ButtonIcon icon, ButtonIcon activeIcon) {
        this.id = id;
        this.urlPattern = urlPattern;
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
        if (!(obj instanceof BarButtonBarcodeScanner)) {
            return false;
        }
        BarButtonBarcodeScanner barButtonBarcodeScanner = (BarButtonBarcodeScanner) obj;
        if (!a_2.t(this.id, barButtonBarcodeScanner.id)) {
            return false;
        }
        if (!a_2.t(this.urlPattern, barButtonBarcodeScanner.urlPattern)) {
            return false;
        }
        if (!a_2.t(this.icon, barButtonBarcodeScanner.icon)) {
            return false;
        }
        return a_2.t(this.activeIcon, barButtonBarcodeScanner.activeIcon);
    }

    @Override
    public final int hashCode() {
        String id = this.id;
        // The id hash (0 when id is null) times 31 goes through ConfigHelpers.hashString with
        // urlPattern. Then the icon hash is added and the sum multiplied by 31. icon is
        // dereferenced directly here, so it must be non-null before hashing.
        int result = (this.icon.hashCode() + ConfigHelpers.hashString(this.urlPattern, (id == null ? 0 : id.hashCode()) * 31, 31)) * 31;
        ButtonIcon activeIcon = this.activeIcon;
        return result + (activeIcon == null ? 0 : activeIcon.hashCode());
    }

    @Override
    public final String toString() {
        return "BarButtonBarcodeScanner(id=" + this.id + ", urlPattern=" + this.urlPattern + ", icon=" + this.icon + ", activeIcon=" + this.activeIcon + ')';
    }
}
