/*
 * Immutable value for a bar button that carries an id, a script string and two icons. equals
 * compares the four fields in declaration order. hashCode combines them in that same order, so
 * equal objects always hash alike.
 */
package app.config;

import com.google.gson.internal.bind.a_2;
import images.ButtonIcon;

public final class BarButtonToggleJsScript extends BarButton {
    public final String id;
    /**
     * Compared as a whole string in equals, so any difference in the script text, even whitespace,
     * makes two buttons unequal.
     */
    public final String jsScript;
    public final ButtonIcon icon;
    public final ButtonIcon activeIcon;

    public BarButtonToggleJsScript(String id, String jsScript, ButtonIcon icon, ButtonIcon activeIcon) {
        this.id = id;
        this.jsScript = jsScript;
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
        if (!(obj instanceof BarButtonToggleJsScript)) {
            return false;
        }
        BarButtonToggleJsScript barButtonToggleJsScript = (BarButtonToggleJsScript) obj;
        if (!a_2.t(this.id, barButtonToggleJsScript.id)) {
            return false;
        }
        if (!a_2.t(this.jsScript, barButtonToggleJsScript.jsScript)) {
            return false;
        }
        if (!a_2.t(this.icon, barButtonToggleJsScript.icon)) {
            return false;
        }
        return a_2.t(this.activeIcon, barButtonToggleJsScript.activeIcon);
    }

    @Override
    public final int hashCode() {
        String id = this.id;
        // A null id counts as 0. Its hash times 31 goes with jsScript through
        // ConfigHelpers.hashString, then the icon hash is added and the sum multiplied by 31. icon
        // has no null guard here.
        int result = (this.icon.hashCode() + ConfigHelpers.hashString(this.jsScript, (id == null ? 0 : id.hashCode()) * 31, 31)) * 31;
        ButtonIcon activeIcon = this.activeIcon;
        return result + (activeIcon == null ? 0 : activeIcon.hashCode());
    }

    @Override
    public final String toString() {
        return "BarButtonToggleJsScript(id=" + this.id + ", jsScript=" + this.jsScript + ", icon=" + this.icon + ", activeIcon=" + this.activeIcon + ')';
    }
}
