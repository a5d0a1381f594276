/*
 * Lets an EventManager call be queued as a Runnable; the kind fixed at construction picks which
 * call run makes.
 */
package ai.meldavex.event;

// Runs one of the event manager's deferred actions, chosen by kind.
public final class EventManagerTask implements Runnable {
    public final int kind;
    public final EventManager manager;

    public EventManagerTask(EventManager eventManager, int i) {
        this.kind = i;
        this.manager = eventManager;
    }

    @Override // java.lang.Runnable
    public final void run() {
        int i = this.kind;
        EventManager eventManager = this.manager;
        // Kinds 0 and 1 both request a send; any other value, negatives included, shuts the
        // manager down.
        switch (i) {
            case 0:
                eventManager.scheduleSendEventsAsync();
                return;
            case 1:
                eventManager.scheduleSendEventsAsync();
                return;
            default:
                eventManager.shutdown();
                return;
        }
    }
}
