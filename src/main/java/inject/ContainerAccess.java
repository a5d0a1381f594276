/*
 * Static lookup from any Android component to the root scope of the container in
 * StatusCheck.current. The component argument plays no part in choosing the scope.
 */
package inject;

import android.content.ComponentCallbacks;

import container.DependencyContainer;
import registry.StatusCheck;
import scope.ScopeInstance;

/**
 * Resolution for Android components: they all share the started container's root scope.
 */
public final class ContainerAccess {
    private ContainerAccess() {
    }

    public static ScopeInstance scopeOf(ComponentCallbacks component) {
        DependencyContainer container = StatusCheck.current;
        // Calling this before a container is set fails at once with IllegalStateException instead
        // of returning null.
        if (container == null) {
            throw new IllegalStateException("KoinApplication has not been started");
        }
        return container.registry.rootScope;
    }
}
