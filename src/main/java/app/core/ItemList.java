/*
 * Holds a final list of items that starts empty and is never replaced.
 */
package app.core;

import java.util.ArrayList;

public final class ItemList {
    public final ArrayList items = new ArrayList();
}
