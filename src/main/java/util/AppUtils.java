package util;

import androidx.recyclerview.widget.DiffUtil;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import kotlin.collections.CollectionsKt;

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
        float x = Float.intBitsToFloat((int) (position >>> 32));
        float y = Float.intBitsToFloat((int) position);
        float padX = Float.intBitsToFloat((int) (padding.packed >>> 32));
        float padY = Float.intBitsToFloat((int) padding.packed);
        int width = (int) (size >> 32);
        int height = (int) size;
        return x < -padX || x > width + padX || y < -padY || y > height + padY;
    }
}
