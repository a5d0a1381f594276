/*
 * Reads the running app's versionName from the PackageManager. The class only holds this static
 * method and cannot be created.
 */
package common;

import android.app.Application;
import android.content.pm.PackageManager;

/**
 * The version name of the installed app, which the update check compares with the published one.
 */
public final class LoggedInStateCheck {
    private LoggedInStateCheck() {
    }

    public static String appVersion(Application app) {
        try {
            // Flags 0 asks for the plain package info, without activities, permissions or
            // signatures.
            return app.getPackageManager().getPackageInfo(app.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            // The app's own package is always installed while it runs.
            throw new IllegalStateException(e);
        }
    }
}
