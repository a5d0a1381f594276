// Stands in for a library event bus under a relocated name: messages are posted to its handler.
package app.events;

import android.os.Handler;

public class EventBus {
    public final Handler dispatcher;

    public EventBus(Handler dispatcher) {
        this.dispatcher = dispatcher;
    }
}
