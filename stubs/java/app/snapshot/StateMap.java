// Stand-in for Compose runtime's SnapshotStateMap under a relocated name: a map with a modification count.
package app.snapshot;

import java.util.LinkedHashMap;

public class StateMap {
    private final Record record = new Record();

    /** The current state record. */
    public Record readable() {
        return record;
    }

    public Object put(Object key, Object value) {
        // Counts every put, even one that changes nothing, whereas Compose's map bumps its count
        // only when the contents change.
        record.modification++;
        return record.map.put(key, value);
    }

    public Object remove(Object key) {
        record.modification++;
        return record.map.remove(key);
    }

    public static final class Record {
        public final LinkedHashMap map = new LinkedHashMap();
        public int modification;
    }
}
