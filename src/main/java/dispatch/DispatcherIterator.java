package dispatch;

import java.util.Iterator;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.sequences.SequencesKt;
import sequences.TransformingSequence;

/**
 * Iterator of a sequence seeded by a TaskDispatcher: the seed comes from the dispatcher and each
 * next item from the transformer applied to the previous one, ending at the first null.
 */
public final class DispatcherIterator implements Iterator {
    private final Iterator items;

    public DispatcherIterator(TransformingSequence sequence) {
        // Kotlin's generateSequence has this shape; it computes each item lazily in hasNext.
        Function0<Object> seed = (Function0<Object>) sequence.sequence;
        Function1<Object, Object> next = (Function1<Object, Object>) sequence.transformer;
        this.items = SequencesKt.generateSequence(seed, next).iterator();
    }

    @Override
    public boolean hasNext() {
        return items.hasNext();
    }

    @Override
    public Object next() {
        return items.next();
    }

    @Override
    public void remove() {
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }
}
