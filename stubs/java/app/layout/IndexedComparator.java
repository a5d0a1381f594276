// Stand-in for Compose text's line-segment comparator (merged, chosen by index) under a relocated name.
package app.layout;

import java.util.Comparator;

import kotlin.Pair;

public final class IndexedComparator implements Comparator<Object> {
    public final int index;

    public IndexedComparator(int index) {
        this.index = index;
    }

    @Override
    public int compare(Object a, Object b) {
        if (index != 1) {
            throw new IllegalArgumentException("No comparator " + index);
        }
        // Shorter (start, end) segments first, so the queue's head is the shortest kept one.
        return Integer.compare(length((Pair) a), length((Pair) b));
    }

    private static int length(Pair segment) {
        return ((Number) segment.getSecond()).intValue() - ((Number) segment.getFirst()).intValue();
    }
}
