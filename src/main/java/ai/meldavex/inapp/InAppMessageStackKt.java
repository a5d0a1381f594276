/*
 * Treats a list of strings as a stack: push appends with list.add, while peek reads and pop
 * removes the element at AppUtils.lastIndex.
 */
package ai.meldavex.inapp;

import common.AppUtils;

import java.util.List;

public final class InAppMessageStackKt {
    public static final <T> String peek(List<String> list) {
        com.google.gson.internal.bind.a_2.H(list, "<this>");
        // An empty list yields null rather than an exception, for both peek and pop.
        return !list.isEmpty() ? list.get(AppUtils.lastIndex(list)) : null;
    }

    public static final <T> String pop(List<String> list) {
        com.google.gson.internal.bind.a_2.H(list, "<this>");
        return !list.isEmpty() ? list.remove(AppUtils.lastIndex(list)) : null;
    }

    public static final <T> boolean push(List<String> list, String item) {
        com.google.gson.internal.bind.a_2.H(list, "<this>");
        com.google.gson.internal.bind.a_2.H(item, "item");
        return list.add(item);
    }
}
