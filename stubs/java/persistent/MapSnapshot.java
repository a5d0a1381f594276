// Stand-in for Compose runtime's persistent composition-locals map under a relocated name: an unmodifiable map.
package persistent;

import java.util.AbstractMap;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

public final class MapSnapshot extends AbstractMap {
    public static final MapSnapshot EMPTY = new MapSnapshot(new LinkedHashMap());

    final Map entries;

    MapSnapshot(Map entries) {
        this.entries = Collections.unmodifiableMap(entries);
    }

    @Override
    public Set entrySet() {
        return entries.entrySet();
    }
}
