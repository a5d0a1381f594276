/*
 * Skips the first count items of a wrapped sequence, with DropIterator doing the iteration. A
 * negative count is rejected when the object is constructed.
 */
package sequences;

import com.google.gson.internal.bind.a_2;

import java.util.Iterator;

import collections.DropIterator;

public final class CountedSequence implements ItemSequence, DroppableSequence {

    public final ItemSequence sequence;
    public final int count;

    public CountedSequence(ItemSequence sequence, int count) {
        a_2.H(sequence, "sequence");
        this.sequence = sequence;
        this.count = count;
        // The fields are assigned before this check, but the exception stops any instance with a
        // negative count from escaping.
        if (count >= 0) {
            return;
        }
        StringBuilder sb = new StringBuilder("count must be non-negative, but was ");
        sb.append(count);
        sb.append('.');
        throw new IllegalArgumentException(sb.toString().toString());
    }

    // Merges consecutive drops; nests instead when the summed count overflows.
    @Override
    public final ItemSequence drop(int i) {
        // For example, count 2 followed by drop(3) gives one CountedSequence over the inner
        // sequence with count 5. Integer.MAX_VALUE plus 1 wraps to a negative number, so that case
        // nests instead.
        int i2 = this.count + i;
        return i2 < 0 ? new CountedSequence(this, i) : new CountedSequence(this.sequence, i2);
    }

    @Override
    public final Iterator iterator() {
        return new DropIterator(this);
    }
}
