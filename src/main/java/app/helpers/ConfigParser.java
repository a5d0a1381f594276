/*
 * Static pass-throughs: escapeForJs defers to parsing.ConfigParser, the log and tag helpers to
 * datatransport's Logging, and buildResult to Play services Tasks.
 */
package app.helpers;

import android.os.Build;

import com.google.android.datatransport.runtime.logging.Logging;

/**
 * Escaping for the login-form fill scripts, and the transport backend's log calls, which hand on
 * to datatransport's Logging.
 */
public final class ConfigParser {
    private ConfigParser() {
    }

    public static String escapeForJs(String text) {
        return parsing.ConfigParser.escapeForJs(text);
    }

    /** The log tag datatransport's Logging writes under; before API 26 tags are capped at 23 chars. */
    public static String createTag(String tag) {
        String full = "TRuntime.".concat(tag);
        // A tag of UploadSchedulerTask gives TRuntime.UploadSchedulerTask, 28 characters, which
        // below API 26 is cut to TRuntime.UploadSchedule.
        return Build.VERSION.SDK_INT < 26 && full.length() > 23 ? full.substring(0, 23) : full;
    }

    public static void logError(String tag, String message, Throwable error) {
        Logging.e(tag, message, error);
    }

    public static void logHeader(Object value, String tag, String format) {
        // Parameters arrive as value, tag, format and are reordered to Logging's tag, format,
        // value.
        Logging.d(tag, format, value);
    }

    /** A Play-services preview request answered as it stands: the task completes with the request itself. */
    public static com.google.android.gms.tasks.Task buildResult(Object request) {
        // Tasks.forResult gives an already completed task, so listeners added later run without
        // waiting.
        return com.google.android.gms.tasks.Tasks.forResult(request);
    }
}
