// Stands in for the measurement library's screen-event manager under a relocated name: keeps what it is sent.
package app.analytics;

import android.os.Bundle;

import java.util.ArrayList;
import java.util.List;

public final class EventManager {
    public final List<Bundle> sent = new ArrayList<>();

    public Event createEvent(boolean current) {
        return new Event(this);
    }

    public static void sendEvent(Event event, Bundle params, boolean current) {
        synchronized (event.manager.sent) {
            event.manager.sent.add(params);
        }
    }

    public static final class Event {
        final EventManager manager;

        Event(EventManager manager) {
            this.manager = manager;
        }
    }
}
