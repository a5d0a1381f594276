// Stands in for the measurement library's event logger under a relocated name: keeps events in memory; nothing is uploaded.
package app.analytics;

import android.os.Bundle;

import java.util.ArrayList;
import java.util.List;

public final class EventLogger {
    public final List<Bundle> events = new ArrayList<>();

    public synchronized void logEvent(long time, Bundle params, String origin, String name) {
        Bundle event = new Bundle(params);
        event.putString("origin", origin);
        event.putString("name", name);
        event.putLong("time", time);
        events.add(event);
    }
}
