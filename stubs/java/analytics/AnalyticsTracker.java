// Stands in for Firebase Remote Config's personalization state (not served) under a relocated name: the analytics connector's provider and the choices logged per key.
package analytics;

import com.google.firebase.analytics.connector.AnalyticsConnector;
import com.google.firebase.inject.Provider;
import java.util.HashMap;
import java.util.Map;

public final class AnalyticsTracker {
    public final Provider<AnalyticsConnector> sinkProvider;
    public final Map<String, String> assignments = new HashMap<>();

    public AnalyticsTracker(Provider<AnalyticsConnector> sinkProvider) {
        this.sinkProvider = sinkProvider;
    }
}
