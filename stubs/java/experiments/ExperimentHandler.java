// Stands in for Firebase Remote Config's personalization listener (not served) under a relocated name: holds the state it logs into.
package experiments;

import analytics.AnalyticsTracker;

public final class ExperimentHandler {
    public final AnalyticsTracker tracker;

    public ExperimentHandler(AnalyticsTracker tracker) {
        this.tracker = tracker;
    }
}
