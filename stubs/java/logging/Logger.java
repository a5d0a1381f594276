// Stands in for firebase-perf's logger under a relocated name: writes to the Android log.
package logging;

import android.util.Log;

public final class Logger {
    private static final Logger INSTANCE = new Logger();

    public static Logger getInstance() {
        return INSTANCE;
    }

    public void log(String message) {
        Log.w("Perf", message);
    }

    private Logger() {}
}
