// Stand-in for firebase-perf's screen trace holder (not served): the running trace, if any.
package app.tracing;

import com.google.firebase.perf.metrics.Trace;

public final class TraceState {
    public Trace trace;
}
