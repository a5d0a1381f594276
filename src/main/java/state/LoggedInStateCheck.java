/*
 * Reads the app's own package info through PackageManager, with no flags, and returns its
 * versionName.
 */
package state;

import android.content.Context;
import android.content.pm.PackageManager;

/**
 * Facts about the installed client that the remote config is chosen by.
 */
public final class LoggedInStateCheck {
    private LoggedInStateCheck() {
    }

    /** The installed version name: remote configs are kept per app version. */
    public static String getClientInfo(Context context) {
        // The checked lookup failure is rethrown unchecked, so callers need no catch.
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            // The app's own package is always installed.
            throw new IllegalStateException(e);
        }
    }
}
