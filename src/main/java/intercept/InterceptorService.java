/*
 * Keeps the registry passed to the constructor in a public final field.
 */
package intercept;

import app.core.InterceptorRegistry;

/**
 * Serves the interceptor lists kept by the registry.
 */
public final class InterceptorService {
    public final InterceptorRegistry registry;

    public InterceptorService(InterceptorRegistry registry) {
        this.registry = registry;
    }
}
