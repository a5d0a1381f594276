package container;

/**
 * One start of the container: the container itself and the start options.
 */
public final class ContainerApplication {
    public final DependencyContainer container = new DependencyContainer();
    // Later definitions replace earlier ones unless a start turns this off.
    public boolean allowOverride = true;

    public final void createEagerInstances() {
        container.createEagerInstances();
    }
}
