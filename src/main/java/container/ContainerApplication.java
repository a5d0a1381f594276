/*
 * Bundles one Koin application with the DependencyContainer built on its Koin instance.
 * Constructing it also registers that application globally, so one should be made per start.
 */
package container;

import org.koin.core.KoinApplication;
import org.koin.core.context.GlobalContext;

/**
 * One start of the container: the container itself and the start options.
 */
public final class ContainerApplication {
    private final KoinApplication application = KoinApplication.Companion.init();
    /**
     * Fields initialize in declaration order, so application already exists when its Koin is read
     * here.
     */
    public final DependencyContainer container = new DependencyContainer(application.getKoin());
    // Later definitions replace earlier ones unless a start turns this off.
    public boolean allowOverride = true;

    public ContainerApplication() {
        // The Kotlin classes look the container up through Koin's global context, so a start
        // publishes it there as well.
        GlobalContext.INSTANCE.startKoin(application);
    }

    public final void createEagerInstances() {
        // Builds the singles marked for start-up, so it is only useful after modules have been
        // loaded.
        container.createEagerInstances();
    }
}
