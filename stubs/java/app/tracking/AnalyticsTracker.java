// Stands in for the measurement library's activity lifecycle tracker under a relocated name.
package app.tracking;

import app.analytics.AnalyticsCore;

public final class AnalyticsTracker {
    public final Object core;

    public AnalyticsTracker(AnalyticsCore core) {
        this.core = core;
    }
}
