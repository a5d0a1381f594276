// Stands in for firebase-perf's performance monitor (not served) under a relocated name: traces keep their own timings; nothing is sent.
package perf;

import com.google.firebase.perf.metrics.Trace;

public final class PerformanceMonitorImpl {
    public final ScreenTrace screenTrace = new ScreenTrace();

    public static final class ScreenTrace {
        public Trace trace;

        // A new start replaces a trace still running.
        public void start() {
            trace = new Trace("screen_trace");
            trace.start();
        }
    }
}
