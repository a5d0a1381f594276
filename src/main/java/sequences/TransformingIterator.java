/*
 * Maps each item of the underlying ItemSequence through the parent's transformer as next is
 * called; hasNext simply asks the source.
 */
package sequences;

import java.util.Iterator;

import markers.MappedMarker;

public final class TransformingIterator implements Iterator, MappedMarker {
    public final Iterator iterator;
    public final TransformingSequence parent;

    public TransformingIterator(TransformingSequence transformingSequence) {
        this.parent = transformingSequence;
        // This cast holds because TransformingSequence creates this iterator only when it does not
        // return DispatcherIterator, that is, in mode 1.
        this.iterator = ((ItemSequence) transformingSequence.sequence).iterator();
    }

    @Override
    public final boolean hasNext() {
        return this.iterator.hasNext();
    }

    @Override
    public final Object next() {
        // The transformer runs once per next call, and nothing is cached.
        return this.parent.transformer.invoke(this.iterator.next());
    }

    @Override
    public final void remove() {
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }
}
