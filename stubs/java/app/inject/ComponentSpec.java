// Stand-in for Firebase components' Component (its declared dependencies and published event types) under a relocated name.
package app.inject;

import java.util.Set;

public final class ComponentSpec {
    public final Set<Dependency> dependencies;
    public final Set<Class<?>> publishedEvents;

    public ComponentSpec(Set<Dependency> dependencies, Set<Class<?>> publishedEvents) {
        this.dependencies = dependencies;
        this.publishedEvents = publishedEvents;
    }
}
