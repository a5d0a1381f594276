/*
 * Lazily yields the source items whose predicate result equals the parent's sendWhen. hasNext and
 * next share a one-item lookahead. calculateNext advances the source to the next match or to the
 * end and records the outcome in state. next hands out the buffered item and resets state, so the
 * following call looks ahead again.
 */
package sequences;

import java.util.Iterator;
import java.util.NoSuchElementException;

import markers.MappedMarker;

public final class FilteringIterator implements Iterator, MappedMarker {
    public final Iterator iterator;
    public Object nextItem;
    public final FilteringSequence parent;
    // -1: not computed yet, 0: exhausted, 1: nextItem holds the next match
    public int state = -1;

    public FilteringIterator(FilteringSequence filteringSequence) {
        this.parent = filteringSequence;
        this.iterator = filteringSequence.sequence.iterator();
    }

    /**
     * Consumes source items up to and including the first match and discards the ones that do not
     * match. For example, with sendWhen false and predicate results true then false, the first
     * item is skipped and the second is buffered.
     */
    public final void calculateNext() {
        int i;
        while (true) {
            Iterator iterator = this.iterator;
            if (!iterator.hasNext()) {
                i = 0;
                break;
            }
            Object next = iterator.next();
            FilteringSequence filteringSequence = this.parent;
            if (((Boolean) filteringSequence.predicate.invoke(next)).booleanValue() == filteringSequence.sendWhen) {
                this.nextItem = next;
                i = 1;
                break;
            }
        }
        this.state = i;
    }

    @Override
    public final boolean hasNext() {
        // Repeated hasNext calls do not advance the source, because state stays at 0 or 1 until
        // next resets it.
        if (this.state == -1) {
            calculateNext();
        }
        return this.state == 1;
    }

    @Override
    public final Object next() {
        if (this.state == -1) {
            calculateNext();
        }
        if (this.state != 0) {
            Object obj = this.nextItem;
            // Clearing nextItem means the iterator no longer holds a reference to an item it has
            // handed out.
            this.nextItem = null;
            this.state = -1;
            return obj;
        }
        // Reached only when the source has run out with no match left.
        throw new NoSuchElementException();
    }

    @Override
    public final void remove() {
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }
}
