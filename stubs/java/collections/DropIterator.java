// Stand-in for kotlin-stdlib's DropSequence iterator: skips the sequence's leading count items on first use.
package collections;

import java.util.Iterator;

import sequences.CountedSequence;

public final class DropIterator implements Iterator, kotlin.jvm.internal.markers.KMappedMarker {
    private final Iterator iterator;
    private int left;

    public DropIterator(CountedSequence sequence) {
        this.iterator = sequence.sequence.iterator();
        this.left = sequence.count;
    }

    // Skipping is lazy so building the iterator consumes nothing.
    private void skip() {
        while (left > 0 && iterator.hasNext()) {
            iterator.next();
            left--;
        }
    }

    @Override
    public boolean hasNext() {
        skip();
        return iterator.hasNext();
    }

    @Override
    public Object next() {
        skip();
        return iterator.next();
    }

    @Override
    public void remove() {
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }
}
