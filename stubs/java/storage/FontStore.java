// Stand-in for core's TypefaceCompat font family cache under a relocated name.
package storage;

import java.util.concurrent.ConcurrentHashMap;

public class FontStore {
    public final ConcurrentHashMap families = new ConcurrentHashMap();
}
