// Stand-in for Kotlin's IntRange under a relocated name; hands on to kotlin-stdlib.
package gc;

import kotlin.ranges.IntRange;

public final class NumberRange {
    private final IntRange range;

    public NumberRange(IntRange range) {
        this.range = range;
    }

    public boolean contains(int value) {
        return range.contains(value);
    }
}
