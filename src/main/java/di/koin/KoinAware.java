/*
 * Interface for types that expose a DependencyContainer through getKoin.
 */
package di.koin;

import container.DependencyContainer;

public interface KoinAware {
    DependencyContainer getKoin();
}
