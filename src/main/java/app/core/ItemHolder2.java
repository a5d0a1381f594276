/*
 * Wraps one public final ArrayList that starts empty and has no element type.
 */
package app.core;

import java.util.ArrayList;

public final class ItemHolder2 {
    public final ArrayList items = new ArrayList();
}
