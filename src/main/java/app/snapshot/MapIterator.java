/*
 * Iterator over a StateMap whose one next method serves entries, keys or values by kind, reusing
 * the lookahead and current entry kept by MapIteratorBase.
 */
package app.snapshot;

import java.util.Iterator;
import java.util.Map;

import markers.MappedMarker;

/**
 * Iterator over a state map; kind 0 yields entries, kind 1 keys, any other kind values.
 */
public final class MapIterator extends MapIteratorBase implements Iterator, MappedMarker {
    public final int kind;

    public MapIterator(StateMap map, Iterator iterator, int i) {
        super(map, iterator);
        this.kind = i;
    }

    public final Object next() {
        switch (this.kind) {
            case 0:
                // Entries advance first, so the entry just passed becomes current, which
                // SnapshotEntry reads. Keys and values read next and then advance.
                advance();
                if (current == null) {
                    throw new IllegalStateException();
                }
                return new SnapshotEntry(this);
            case 1:
                Map.Entry entry = next;
                // Past the end, next is null, so calling next there throws IllegalStateException
                // rather than NoSuchElementException.
                if (entry == null) {
                    throw new IllegalStateException();
                }
                advance();
                return entry.getKey();
            default:
                Map.Entry entry2 = next;
                if (entry2 == null) {
                    throw new IllegalStateException();
                }
                advance();
                return entry2.getValue();
        }
    }
}
