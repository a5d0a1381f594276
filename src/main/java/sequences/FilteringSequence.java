/*
 * Wraps a TransformingSequence and, because sendWhen is fixed at false, keeps only the items for
 * which SharedLambdas.FILTER_PREDICATE returns false. FilteringIterator does the filtering lazily.
 */
package sequences;

import java.util.Iterator;

import kotlin.jvm.functions.Function1;
import shared.SharedLambdas;

public final class FilteringSequence implements ItemSequence {
    public final ItemSequence sequence;
    public final boolean sendWhen;
    public final Function1 predicate;

    public FilteringSequence(TransformingSequence transformingSequence) {
        SharedLambdas predicate = SharedLambdas.FILTER_PREDICATE;
        this.sequence = transformingSequence;
        this.sendWhen = false;
        this.predicate = predicate;
    }

    @Override
    public final Iterator iterator() {
        return new FilteringIterator(this);
    }
}
