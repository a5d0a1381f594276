/*
 * Iterator over a lazy chain of items. nextState decides whether hasNext calls the seed function
 * or the transformer. next only marks the item it holds as taken. An item is therefore computed at
 * most once, and only when asked for.
 */
package dispatch;

import java.util.Iterator;
import java.util.NoSuchElementException;

import kotlin.jvm.functions.Function0;
import sequences.TransformingSequence;

/**
 * Iterator of a sequence seeded by a TaskDispatcher, as Kotlin's generateSequence: the first item
 * comes from the dispatcher and each next one from the transformer applied to the previous one,
 * ending at the first null. Items are computed lazily, in hasNext.
 */
public final class DispatcherIterator implements Iterator {
    public final TransformingSequence sequence;
    // -2: nothing computed yet, 0: the next item must be computed, 1: nextItem holds it, -1: done
    private int nextState = -2;
    private Object nextItem;

    public DispatcherIterator(TransformingSequence sequence) {
        this.sequence = sequence;
    }

    private void calcNext() {
        // Trace with seed 1 and a transformer returning x+1 up to 3, then null: hasNext computes
        // 1, next returns it, hasNext computes 2, and so on until the transformer of 3 gives null.
        nextItem = nextState == -2
                ? ((Function0) sequence.sequence).invoke()
                : sequence.transformer.invoke(nextItem);
        // A null item ends the sequence for good, since state -1 never reaches calcNext again;
        // null therefore can't be an element.
        nextState = nextItem == null ? -1 : 1;
    }

    @Override
    public boolean hasNext() {
        if (nextState == -2 || nextState == 0) {
            calcNext();
        }
        // Repeated hasNext calls in state 1 don't advance the sequence.
        return nextState == 1;
    }

    @Override
    public Object next() {
        // This also computes the item when next is called without a prior hasNext.
        if (!hasNext()) {
            throw new NoSuchElementException();
        }
        Object result = nextItem;
        // The previous item stays in nextItem for the transformer; only the state moves on.
        nextState = 0;
        return result;
    }

    @Override
    public void remove() {
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }
}
