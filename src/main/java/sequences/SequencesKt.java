/*
 * Provides helper functions over ItemSequence: reading the first item, building a
 * transform-then-filter chain, and collecting all items into a list.
 */
package sequences;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import base.SequencesBase;
import shared.SharedLambdas;
import utils.AppUtils;

public abstract class SequencesKt extends SequencesBase {
    public static final Object firstOrNull(ItemSequence sequence) {
        Iterator it = sequence.iterator();
        // Returns null both for an empty sequence and when the first item is itself null.
        return !it.hasNext() ? null : it.next();
    }

    public static final FilteringSequence filter(ItemSequence sequence, SharedLambdas transformer) {
        // The transformer runs on each item first, and the filter then drops the results for which
        // FILTER_PREDICATE returns true.
        return new FilteringSequence(new TransformingSequence(sequence, transformer));
    }

    public static final List toList(ItemSequence sequence) {
        ArrayList arrayList = new ArrayList();
        Iterator it = sequence.iterator();
        while (it.hasNext()) {
            arrayList.add(it.next());
        }
        return AppUtils.toReadOnlyList(arrayList);
    }
}
