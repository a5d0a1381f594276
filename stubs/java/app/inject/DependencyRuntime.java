// Stand-in for Firebase components' ComponentRuntime (the container that builds every component) under a relocated name.
package app.inject;

public interface DependencyRuntime extends DependencyContainer {
}
