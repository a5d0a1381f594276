// Stand-in for Compose UI's VelocityTracker under a relocated name: keeps the changes it was given.
package handlers;

import events.InputEvent;
import java.util.ArrayList;
import java.util.List;

public final class EventHandler {
    /**
     * Only stores the events and computes no velocity, unlike Compose's VelocityTracker.
     */
    public final List<InputEvent> events = new ArrayList<>();
}
