/*
 * Holds one final, initially empty list of items for callers to fill and read.
 */
package app.core;

import java.util.ArrayList;

public final class ItemHolder {
    public final ArrayList items = new ArrayList();
}
