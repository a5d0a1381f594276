// Stands in for androidx.core ViewCompat's per-view map (private there) under a relocated name.
package app.compat;

import java.util.WeakHashMap;

public final class ViewTagStore {
    private ViewTagStore() {
    }

    public static final WeakHashMap viewMap = new WeakHashMap();
}
