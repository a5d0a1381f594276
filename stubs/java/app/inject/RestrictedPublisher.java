// Stand-in for Firebase components' RestrictedComponentContainer.RestrictedPublisher under a relocated name: a publisher handed out in place of the runtime's own.
package app.inject;

import app.event.EventPublisher;

public final class RestrictedPublisher implements EventPublisher {
}
