// Stands in for Koin's Logger under a relocated name; levels as Koin's Level in order from 1: debug, info, warning, error, none.
package logging;

import android.util.Log;

public final class LevelLogger {
    /** Koin's default: logs nothing. */
    public static final LevelLogger DEFAULT = new LevelLogger(5);

    public final int level;

    public LevelLogger(int level) {
        this.level = level;
    }

    public boolean isAt(int level) {
        return this.level <= level;
    }

    public static void log(int level, String message) {
        int priority = level == 1 ? Log.DEBUG : level == 2 ? Log.INFO : level == 3 ? Log.WARN : Log.ERROR;
        Log.println(priority, "[Koin]", message);
    }
}
