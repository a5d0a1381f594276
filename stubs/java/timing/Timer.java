// Stands in for firebase-perf's Timer under a relocated name: a wall-clock start and a monotonic elapsed time, in microseconds.
package timing;

import java.util.concurrent.TimeUnit;

public final class Timer {
    public long startTime;
    private long startNanos;

    public Timer() {
        reset();
    }

    public void reset() {
        startTime = TimeUnit.MILLISECONDS.toMicros(System.currentTimeMillis());
        startNanos = System.nanoTime();
    }

    // Measured on the monotonic clock so a wall-clock change cannot make it negative.
    public long getElapsed() {
        return TimeUnit.NANOSECONDS.toMicros(System.nanoTime() - startNanos);
    }
}
