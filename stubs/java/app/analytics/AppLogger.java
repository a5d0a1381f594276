// Stands in for the measurement library's logger under a relocated name: writes to the Android log.
package app.analytics;

import android.util.Log;

public final class AppLogger {
    public final Channel info = new Channel();

    public static final class Channel {
        public void log(String message) {
            Log.i("Measurement", message);
        }
    }
}
