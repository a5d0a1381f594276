/*
 * Value holder for a text selection's handle colour and background colour, each a packed long.
 * Equality compares both through ColorOps.sameColor, and toString prints them with
 * ColorOps.describe.
 */
package app.theme;

import y1.ColorOps;

public final class SelectionColors {
    public final long selectionBackgroundColor;
    public final long selectionHandleColor;

    /**
     * Argument order is handle first, then background, the reverse of the field order.
     */
    public SelectionColors(long handleColor, long backgroundColor) {
        this.selectionHandleColor = handleColor;
        this.selectionBackgroundColor = backgroundColor;
    }

    public final boolean equals(Object obj) {
        if (this != obj) {
            if (!(obj instanceof SelectionColors)) {
                return false;
            }
            SelectionColors selectionColors = (SelectionColors) obj;
            if (!ColorOps.sameColor(this.selectionHandleColor, selectionColors.selectionHandleColor) || !ColorOps.sameColor(this.selectionBackgroundColor, selectionColors.selectionBackgroundColor)) {
                return false;
            }
        }
        return true;
    }

    public final int hashCode() {
        int base = ColorOps.hashBase;
        // Combines the raw long hashes as background + 31 × handle; for example, hashes 2 and 3
        // give 2 + 93 = 95.
        return Long.hashCode(this.selectionBackgroundColor) + (Long.hashCode(this.selectionHandleColor) * 31);
    }

    public final String toString() {
        return "SelectionColors(selectionHandleColor=" + ColorOps.describe(this.selectionHandleColor) + ", selectionBackgroundColor=" + ColorOps.describe(this.selectionBackgroundColor) + ")";
    }
}
