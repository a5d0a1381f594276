package ai.meldavex.util;

import ai.meldavex.Configuration;
import ai.meldavex.Grow;

import android.content.Context;
import android.util.Log;

import listeners.ConsoleLogListener;

/**
 * The SDK's log: debug and info lines only when verbose is on, warnings and errors always. Each
 * line also goes to the app's console callback, if the configuration has one.
 */
public final class Logger {
    private static final String TAG = "GrowSDK";

    private final boolean isVerboseEnabled;
    private final ConsoleLogListener onConsoleLog;

    public Logger(Context context, boolean isVerboseEnabled, Configuration configuration) {
        this.isVerboseEnabled = isVerboseEnabled;
        this.onConsoleLog = configuration != null ? configuration.getOnConsoleLog() : null;
    }

    public void d(String message) {
        if (isVerboseEnabled) {
            Log.d(TAG, message);
            console(Grow.Severity.DEBUG, message);
        }
    }

    public void i(String message) {
        if (isVerboseEnabled) {
            Log.i(TAG, message);
            console(Grow.Severity.INFO, message);
        }
    }

    public void w(String message) {
        Log.w(TAG, message);
        console(Grow.Severity.WARNING, message);
    }

    public void e(String message) {
        Log.e(TAG, message);
        console(Grow.Severity.ERROR, message);
    }

    public void e(String message, Throwable throwable) {
        writeEntry(message, throwable, this);
    }

    /**
     * Error line with its throwable; the console callback gets the message and the throwable's
     * text.
     */
    public static void writeEntry(String message, Throwable throwable, Logger logger) {
        Log.e(TAG, message, throwable);
        logger.console(Grow.Severity.ERROR, throwable != null ? message + ": " + throwable : message);
    }

    private void console(Grow.Severity severity, String message) {
        if (onConsoleLog != null) {
            onConsoleLog.onConsoleLog(severity, message);
        }
    }
}
