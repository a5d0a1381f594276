/*
 * An immutable pair of a label string and a flag, both set once in the constructor.
 */
package model;

/**
 * One row of an item list: its label, and whether it shows the icon bound to that label.
 */
public final class ItemEntry {
    public final String label;
    public final boolean highlighted;

    public ItemEntry(String label, boolean highlighted) {
        this.label = label;
        this.highlighted = highlighted;
    }
}
