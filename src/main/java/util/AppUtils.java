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
}
