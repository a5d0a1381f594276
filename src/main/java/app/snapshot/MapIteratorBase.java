/*
 * Shared state for StateMap iterators. It keeps a one-entry lookahead (next) over the wrapped
 * iterator and the entry last handed out (current). It also keeps the map modification count seen
 * at start, which remove and SnapshotEntry.setValue compare against the map to detect outside
 * changes.
 */
package app.snapshot;

import java.util.ConcurrentModificationException;
import java.util.Iterator;
import java.util.Map;

public abstract class MapIteratorBase {
    public Map.Entry current;
    public int expectedModCount;
    public final StateMap map;
    public final Iterator iterator;
    public Map.Entry next;

    public MapIteratorBase(StateMap map, Iterator iterator) {
        com.google.gson.internal.bind.a_2.H(map, "map");
        com.google.gson.internal.bind.a_2.H(iterator, "iterator");
        this.map = map;
        this.iterator = iterator;
        this.expectedModCount = this.map.readable().modification;
        // Priming next in the constructor makes hasNext correct before the first call to next.
        advance();
    }

    public final void advance() {
        this.current = this.next;
        Iterator it = this.iterator;
        // At the end of the wrapped iterator next becomes null, which hasNext and the key and
        // value cases check.
        this.next = it.hasNext() ? (Map.Entry) it.next() : null;
    }

    public final boolean hasNext() {
        return this.next != null;
    }

    public final void remove() {
        StateMap mutableMap = this.map;
        if (mutableMap.readable().modification != this.expectedModCount) {
            throw new ConcurrentModificationException();
        }
        Map.Entry entry = this.current;
        if (entry == null) {
            throw new IllegalStateException();
        }
        mutableMap.remove(entry.getKey());
        // Clearing current makes a second remove without a next in between throw. Refreshing the
        // expected count keeps this iterator's own removal from counting as a concurrent change.
        this.current = null;
        this.expectedModCount = mutableMap.readable().modification;
    }
}
