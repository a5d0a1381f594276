// Stands in for datatransport's scheduler task (relocated name): persisting an event is a plain stand-in here.
package scheduling;

import transport.EventContext;
import transport.TransportEvent;

public final class ScheduledEventTask implements Runnable {
    public final EventScheduler scheduler;
    public final EventContext context;
    public final TransportEvent event;

    public ScheduledEventTask(EventScheduler scheduler, EventContext context, TransportEvent event, int kind) {
        this.scheduler = scheduler;
        this.context = context;
        this.event = event;
    }

    // datatransport's event store isn't reached under these names: nothing is kept.
    @Override
    public void run() {
    }
}
