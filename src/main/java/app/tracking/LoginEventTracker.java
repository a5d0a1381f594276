/*
 * Sends login event names to Android's debug log under one fixed tag.
 */
package app.tracking;

import android.util.Log;

/**
 * Writes each login event it is told of to the log, by name.
 */
public final class LoginEventTracker {
    private static final String TAG = "LoginEvents";

    public static void logEvent(LoginEventTracker tracker, String event) {
        Log.d(TAG, event);
    }
}
