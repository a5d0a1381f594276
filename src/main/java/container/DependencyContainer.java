/*
 * Wraps one Koin instance for the app. loadModules unpacks DefinitionModule objects into Koin
 * modules, marks their start-up singles, and registers them all in one batch. createEagerInstances
 * then builds those marked singles. The registry holds the root scope that component lookups
 * share.
 */
package container;

import java.util.ArrayList;
import java.util.List;

import koin.ScopeRegistry;
import logging.LevelLogger;
import modules.DefinitionModule;

import org.koin.core.Koin;
import org.koin.core.instance.SingleInstanceFactory;
import org.koin.core.module.Module;

/**
 * The dependency container the app resolves its singletons from. Koin keeps the definitions and
 * creates the instances; the registry gives the app's code its root scope.
 */
public final class DependencyContainer {
    public final Koin koin;
    public final ScopeRegistry registry;
    public final LevelLogger logger = LevelLogger.DEFAULT;

    public DependencyContainer(Koin koin) {
        this.koin = koin;
        // Built after koin, since the root scope it creates reads it.
        this.registry = new ScopeRegistry(this);
    }

    /**
     * The list is raw. Every element must be a DefinitionModule, or the cast throws before
     * anything reaches Koin.
     */
    public final void loadModules(List modules, boolean allowOverride) {
        List<Module> loaded = new ArrayList<>();
        for (Object each : modules) {
            DefinitionModule module = (DefinitionModule) each;
            // Singles the module marked for start-up are only collected by its declarations;
            // Koin creates them once they are registered with it.
            for (Object factory : module.c) {
                // Each entry in c must be a factories.DefinitionFactory wrapping a
                // SingleInstanceFactory, which TypedDefinitionFactory always does; any other kind
                // fails this cast.
                module.module.prepareForCreationAtStart((SingleInstanceFactory) ((factories.DefinitionFactory) factory).instance);
            }
            loaded.add(module.module);
        }
        // Passing false for eager creation leaves the marked singles unbuilt until
        // createEagerInstances runs.
        koin.loadModules(loaded, allowOverride, false);
    }

    public final void createEagerInstances() {
        koin.createEagerInstances();
    }
}
