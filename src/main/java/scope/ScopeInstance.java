package scope;

import app.model.path.NodePath;
import container.DependencyContainer;

import kotlin.reflect.KClass;

import org.koin.core.qualifier.Qualifier;
import org.koin.core.scope.Scope;

/**
 * A scope to resolve definitions from; Koin's scope of the same id does the resolving.
 */
public final class ScopeInstance implements injection.DependencyScope, di.ResolveScope {
    public final Object qualifier;
    public final String id;
    public final Scope scope;

    public ScopeInstance(NodePath qualifier, DependencyContainer koin) {
        this.qualifier = qualifier;
        this.scope = koin.koin.getScopeRegistry().getRootScope();
        this.id = scope.getId();
    }

    // The scope a definition runs in, as Koin hands it over.
    public ScopeInstance(Scope scope) {
        this.qualifier = scope.getScopeQualifier();
        this.scope = scope;
        this.id = scope.getId();
    }

    @Override
    public final Object get(Qualifier qualifier, KClass clazz) {
        return scope.get(clazz, qualifier, null);
    }

    @Override
    public final Object resolve(Qualifier qualifier, KClass clazz) {
        return get(qualifier, clazz);
    }
}
