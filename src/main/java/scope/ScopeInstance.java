/*
 * Wraps one Koin Scope and answers lookups for two interfaces; resolve passes straight to get. The
 * NodePath constructor always takes the container's root scope, and the other constructor keeps
 * the scope it is given.
 */
package scope;

import app.model.path.NodePath;
import container.DependencyContainer;

import kotlin.jvm.functions.Function0;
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
        // The root scope is used whatever the NodePath is, so id is the root scope's id while
        // qualifier is the NodePath itself.
        this.scope = koin.koin.getScopeRegistry().getRootScope();
        this.id = scope.getId();
    }

    // The scope a definition runs in, as Koin hands it over.
    public ScopeInstance(Scope scope) {
        this.qualifier = scope.getScopeQualifier();
        this.scope = scope;
        this.id = scope.getId();
    }

    // Lookups name a qualifier, or pass the definition's parameters through a supplier.
    @Override
    public final Object get(Object qualifierOrParameters, KClass clazz) {
        // A Function0 is passed as parameters with no qualifier. Anything else, null included, is
        // cast to Qualifier, so any other type throws ClassCastException.
        if (qualifierOrParameters instanceof Function0) {
            return scope.get(clazz, null, (Function0) qualifierOrParameters);
        }
        return scope.get(clazz, (Qualifier) qualifierOrParameters, null);
    }

    @Override
    public final Object resolve(Object qualifierOrParameters, KClass clazz) {
        return get(qualifierOrParameters, clazz);
    }
}
