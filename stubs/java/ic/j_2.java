// Stand-in for Kotlin's Sequence.firstOrNull under an obfuscated name; hands on to kotlin-stdlib.
package ic;

import kotlin.sequences.Sequence;
import kotlin.sequences.SequencesKt;

public final class j_2 {
    private j_2() {
    }

    public static Object K1(Sequence sequence) {
        return SequencesKt.firstOrNull(sequence);
    }
}
