/*
 * Holds static helpers only. The pointer methods unpack longs that carry two values each, one in
 * the high 32 bits and one in the low: float bits for positions and padding, plain ints for sizes
 * and offsets.
 */
package util;

import androidx.recyclerview.widget.DiffUtil;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import kotlin.collections.CollectionsKt;

import pointer.PointerChange;

/**
 * The user agent the app sends with its own requests (set from the config by the main activity),
 * and list and diff helpers that hand on to kotlin-stdlib and RecyclerView's DiffUtil.
 */
public final class AppUtils {
    // Empty until the main activity has read the config's user agent.
    public static String userAgent = "";

    private AppUtils() {
    }

    public static DiffUtil.DiffResult computeDiff(DiffUtil.Callback callback) {
        // The one-argument calculateDiff also detects moves, so computeDiff and calculateDiff give
        // the same result.
        return DiffUtil.calculateDiff(callback);
    }

    public static DiffUtil.DiffResult calculateDiff(DiffUtil.Callback callback) {
        return DiffUtil.calculateDiff(callback);
    }

    public static <T> List<T> listOf(T element) {
        return CollectionsKt.listOf(element);
    }

    public static <T> List<T> singletonList(T element) {
        return Collections.singletonList(element);
    }

    public static <T> ArrayList<T> newArrayList(T[] elements) {
        return CollectionsKt.arrayListOf(elements);
    }

    public static void throwIndexOverflow() {
        CollectionsKt.throwIndexOverflow();
    }

    // compose:

    /**
     * Whether a pointer lies outside a node of the given packed size, widened on each side by the
     * packed extended touch padding.
     */
    public static boolean isOutOfBounds(Object change, long size, geometry.TouchPadding padding) {
        long position = ((pointer.PointerChange) change).position;
        // Casting to int after each shift keeps 32 bits, so the high half is x and the low half is
        // y.
        float x = Float.intBitsToFloat((int) (position >>> 32));
        float y = Float.intBitsToFloat((int) position);
        float padX = Float.intBitsToFloat((int) (padding.packed >>> 32));
        float padY = Float.intBitsToFloat((int) padding.packed);
        int width = (int) (size >> 32);
        int height = (int) size;
        // The comparisons are strict, so a point exactly on a widened edge counts as inside. With
        // width 100 and padX 10, x = 110 is inside and x = 111 is outside.
        return x < -padX || x > width + padX || y < -padY || y > height + padY;
    }

    /**
     * Compose's positionChange: the packed Offset from the previous to the current position, or
     * zero once the change is consumed (unless consumption is ignored).
     */
    public static long positionChange(PointerChange change, boolean ignoreConsumed) {
        // A zero long unpacks to two +0.0 floats, so a consumed change reads as no movement.
        if (!ignoreConsumed && change.consumed) {
            return 0L;
        }
        float dx = Float.intBitsToFloat((int) (change.position >> 32)) - Float.intBitsToFloat((int) (change.previousPosition >> 32));
        float dy = Float.intBitsToFloat((int) change.position) - Float.intBitsToFloat((int) change.previousPosition);
        // The mask keeps dy's sign bit from spreading into the high half when the int widens.
        // Without it, a negative dy would overwrite dx.
        return ((long) Float.floatToRawIntBits(dx) << 32) | (Float.floatToRawIntBits(dy) & 0xFFFFFFFFL);
    }

    // Compose's IntOffset packing: x in the high 32 bits, y in the low.
    public static long packOffset(int x, int y) {
        // The same masking applies here: packOffset(1, -1) gives 0x00000001FFFFFFFF, and reading
        // the low half back as an int gives -1.
        return ((long) x << 32) | (y & 0xFFFFFFFFL);
    }
}
