// Stand-in for the builder of Compose runtime's persistent map under a relocated name.
package persistent;

import java.util.LinkedHashMap;

public final class MapBuilder {
    private final LinkedHashMap entries;

    public MapBuilder(MapSnapshot start) {
        this.entries = new LinkedHashMap(start.entries);
    }

    public Object put(Object key, Object value) {
        return entries.put(key, value);
    }

    public MapSnapshot build() {
        return new MapSnapshot(entries);
    }
}
