// Stand-in for Firebase components' RestrictedComponentContainer.RestrictedPublisher under a relocated name: the runtime's publisher, handed out with the events a component may publish.
package app.inject;

import app.event.EventPublisher;

import java.util.Set;

public final class RestrictedPublisher implements EventPublisher {
    public final Set allowedEvents;
    public final EventPublisher delegate;

    public RestrictedPublisher(Set allowedEvents, EventPublisher delegate) {
        this.allowedEvents = allowedEvents;
        this.delegate = delegate;
    }
}
