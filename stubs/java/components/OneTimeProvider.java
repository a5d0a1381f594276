// Stands in for Firebase components' OptionalProvider (package-private there, relocated name): a provider set once, with the handler waiting for it.
package components;

import com.google.firebase.inject.Deferred;
import com.google.firebase.inject.Provider;

public final class OneTimeProvider {
    // The delegate until provide() is called; it gives null.
    public static final Provider<Object> EMPTY = () -> null;

    public Provider<?> delegate = EMPTY;
    public Deferred.DeferredHandler<Object> handler;

    public OneTimeProvider(Deferred.DeferredHandler<Object> handler) {
        this.handler = handler;
    }
}
