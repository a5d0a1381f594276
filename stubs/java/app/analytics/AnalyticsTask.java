// Stands in for the measurement library's activity-paused task under a relocated name.
package app.analytics;

import app.tracking.AnalyticsTracker;

public final class AnalyticsTask {
    public final AnalyticsTracker tracker;
    // Elapsed time of the pause, and wall-clock time of it, in milliseconds.
    public final long sessionTime;
    public final long currentTime;

    public AnalyticsTask(AnalyticsTracker tracker, long sessionTime, long currentTime) {
        this.tracker = tracker;
        this.sessionTime = sessionTime;
        this.currentTime = currentTime;
    }
}
