// Stands in for firebase-perf's Timer (not served): wall-clock start plus a monotonic elapsed time, in microseconds.
package timing;

import java.util.concurrent.TimeUnit;

public final class Timer {
    public long startTime;
    private long startNanos;

    public Timer() {
        reset();
    }

    public void reset() {
        this.startTime = TimeUnit.MILLISECONDS.toMicros(System.currentTimeMillis());
        this.startNanos = System.nanoTime();
    }

    public long getElapsed() {
        return TimeUnit.NANOSECONDS.toMicros(System.nanoTime() - this.startNanos);
    }
}
