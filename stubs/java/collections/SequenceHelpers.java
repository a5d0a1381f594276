// Stand-in for kotlin.sequences.SequencesKt (firstOrNull) under a relocated name; hands on to kotlin-stdlib.
package collections;

import kotlin.sequences.Sequence;
import kotlin.sequences.SequencesKt;

public final class SequenceHelpers {
    private SequenceHelpers() {
    }

    public static Object firstOrNull(Sequence sequence) {
        return SequencesKt.firstOrNull(sequence);
    }
}
