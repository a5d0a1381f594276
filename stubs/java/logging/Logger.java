// Stands in for firebase-perf's AndroidLogger (not served): a singleton that writes warnings to logcat.
package logging;

import android.util.Log;

public final class Logger {
    private static final Logger INSTANCE = new Logger();

    private Logger() {
    }

    public static Logger getInstance() {
        return INSTANCE;
    }

    public void log(String message) {
        Log.w("FirebasePerformance", message);
    }
}
