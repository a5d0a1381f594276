/*
 * Mutable map entry handed out by an entry-kind MapIterator. It captures the key and value of the
 * iterator's current entry when created. setValue writes through to the iterator's StateMap after
 * checking the iterator's expected modification count.
 */
package app.snapshot;

import java.util.ConcurrentModificationException;
import java.util.Map;

import markers.MutableEntryMarker;

public final class SnapshotEntry implements Map.Entry, MutableEntryMarker {
    public Object value;
    public final Object key;
    public final MapIterator iterator;

    public SnapshotEntry(MapIterator mapIterator) {
        this.iterator = mapIterator;
        Map.Entry entry = mapIterator.current;
        com.google.gson.internal.bind.a_2.E(entry);
        this.key = entry.getKey();
        Map.Entry entry2 = mapIterator.current;
        com.google.gson.internal.bind.a_2.E(entry2);
        this.value = entry2.getValue();
    }

    @Override
    public final Object getKey() {
        return this.key;
    }

    @Override
    public final Object getValue() {
        return this.value;
    }

    @Override
    public final Object setValue(Object obj) {
        MapIteratorBase mapIteratorBase = this.iterator;
        if (mapIteratorBase.map.readable().modification != mapIteratorBase.expectedModCount) {
            throw new ConcurrentModificationException();
        }
        Object obj2 = this.value;
        // The new value goes to the map first, then the cached value is updated. The old cached
        // value is returned, e.g. setting 7 over 3 returns 3.
        mapIteratorBase.map.put(this.key, obj);
        this.value = obj;
        return obj2;
    }
}
