/*
 * Packs up to four untyped arguments and a kind code into one Runnable so three unrelated tasks
 * can be queued: applying QA device values to a QaDeviceActivity, running a RequestManager request
 * with a status check, or passing a transport event to its backend and storing it. Each branch in
 * run casts the fields back to the types its constructor put in, so kind and field contents must
 * agree.
 */
package ai.meldavex.device;

import ai.meldavex.network.RequestManager;

import backend.EventBackend;
import delivery.DeliveryBackend;

import java.util.logging.Logger;

import persistence.EventStore;
import scheduling.EventScheduler;
import scheduling.ScheduledEventTask;
import kotlin.jvm.functions.Function2;
import sync.CriticalSectionGuard;
import transport.EventContext;
import transport.TransportEvent;

public final class MultiTaskRunnable implements Runnable {
    public final int kind;
    public final Object thirdArg;
    public final Object firstArg;
    public final Object secondArg;
    public final Object fourthArg;

    /**
     * Puts the RequestManager in thirdArg, not firstArg, and forces kind 1 so run casts the fields
     * in this same layout.
     */
    public MultiTaskRunnable(RequestManager requestManager, String firstValue, String secondValue, Function2 statusCheck) {
        kind = 1;
        thirdArg = requestManager;
        firstArg = firstValue;
        secondArg = secondValue;
        fourthArg = statusCheck;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 0:
                // For kind 0, firstArg to thirdArg are read as strings and fourthArg as the
                // activity, the order the general constructor must be given.
                QaDeviceActivity.applyQaDeviceValues((String) firstArg, (String) secondArg, (String) thirdArg, (QaDeviceActivity) fourthArg);
                return;
            case 1:
                RequestManager.runRequest((RequestManager) thirdArg, (String) firstArg, (String) secondArg, (Function2) fourthArg);
                return;
            default:
                {
                    // Hands the event to its registered backend and stores it
                    EventScheduler scheduler = (EventScheduler) firstArg;
                    EventContext eventContext = (EventContext) secondArg;
                    TransportEvent event = (TransportEvent) fourthArg;
                    Logger logger = EventScheduler.LOGGER;
                    try {
                        // The backend is looked up by the name carried in the event context; an
                        // unknown name yields null.
                        EventBackend backend = scheduler.backendRegistry.get(eventContext.backendName);
                        if (backend == null) {
                            String message = String.format("Transport backend '%s' is not registered", eventContext.backendName);
                            // With no backend the event is only logged and dropped; nothing
                            // reaches the store.
                            logger.warning(message);
                            new IllegalArgumentException(message);
                        } else {
                            // The backend may decorate the event first, and the decorated event,
                            // not the original, is what gets stored.
                            TransportEvent decoratedEvent = ((DeliveryBackend) backend).decorate(event);
                            CriticalSectionGuard guard = scheduler.guard;
                            ScheduledEventTask task = new ScheduledEventTask(scheduler, eventContext, decoratedEvent, 0);
                            ((EventStore) guard).runGuarded(task);
                        }
                    } catch (Exception e) {
                        // Exceptions from lookup, decoration or storing end here as a warning, so
                        // run returns normally and the caller is not told of the failure.
                        logger.warning("Error scheduling event " + e.getMessage());
                    }
                    return;
                }
        }
    }

    /**
     * General form used by kinds other than 1; the caller is responsible for putting the right
     * types in each slot for the chosen kind.
     */
    public MultiTaskRunnable(Object firstArg, Object secondArg, Object thirdArg, Object fourthArg, int kind) {
        this.kind = kind;
        this.firstArg = firstArg;
        this.secondArg = secondArg;
        this.thirdArg = thirdArg;
        this.fourthArg = fourthArg;
    }
}
