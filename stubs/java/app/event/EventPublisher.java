// Stand-in for Firebase components' events Publisher under a relocated name.
package app.event;

public interface EventPublisher {
}
