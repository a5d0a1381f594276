// Stands in for firebase-perf's Trace (not served): keeps its own timings; nothing is sent anywhere.
package com.google.firebase.perf.metrics;

import timing.Timer;

public final class Trace {
    public final String name;
    private Timer timer;
    // Microseconds from start to stop; -1 until stopped.
    private long duration = -1;

    public Trace(String name) {
        this.name = name;
    }

    public void start() {
        // A second start restarts the timing here. firebase-perf's Trace logs an error and keeps
        // the first start.
        timer = new Timer();
        duration = -1;
    }

    // A trace that never started, or has already stopped, keeps what it has.
    public void stop() {
        if (timer != null && duration == -1) {
            duration = timer.getElapsed();
        }
    }
}
