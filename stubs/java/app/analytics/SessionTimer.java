// Stands in for the measurement library's engagement timer under a relocated name.
package app.analytics;

import android.os.SystemClock;

public final class SessionTimer {
    public final Clock clock = new Clock();
    // Wall-clock time of the last engagement stamp, in milliseconds.
    public long lastTime;

    // Takes a new engagement stamp at the given time.
    public void update(boolean foreground, boolean timed, long time) {
        lastTime = time;
        clock.reset();
    }

    public static final class Clock {
        private long start = SystemClock.elapsedRealtime();

        public void reset() {
            start = SystemClock.elapsedRealtime();
        }
    }
}
