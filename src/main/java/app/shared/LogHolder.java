/*
 * Holds a shared default DebugLog, built with a null TextBuilder, and a volatile DebugLog array
 * that starts empty; reassigning the array makes the new one visible to all threads.
 */
package app.shared;

import text.TextBuilder;

import java.util.ArrayList;

import debug.DebugLog;

public abstract class LogHolder {
    public static final DebugLog defaultLog = new DebugLog((TextBuilder) null);
    public static volatile DebugLog[] startTime = new DebugLog[0];
    static {
        new ArrayList<>();
    }
}
