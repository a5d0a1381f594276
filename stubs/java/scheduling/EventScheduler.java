// Stands in for datatransport's DefaultScheduler (internal fields, relocated name): the registered backends and the store's guard.
package scheduling;

import backend.EventBackend;
import java.util.Map;
import java.util.logging.Logger;
import sync.CriticalSectionGuard;

public final class EventScheduler {
    public static final Logger LOGGER = Logger.getLogger(EventScheduler.class.getName());

    public final Map<String, EventBackend> backendRegistry;
    public final CriticalSectionGuard guard;

    public EventScheduler(Map<String, EventBackend> backendRegistry, CriticalSectionGuard guard) {
        this.backendRegistry = backendRegistry;
        this.guard = guard;
    }
}
