/*
 * Keeps scope bookkeeping for one DependencyContainer: a set of scope qualifiers and a concurrent
 * map from scope id to ScopeInstance. The constructor fills both with a root scope built from the
 * shared static rootQualifier.
 */
package koin;

import java.util.HashSet;
import java.util.concurrent.ConcurrentHashMap;

import app.model.path.NodePath;
import container.DependencyContainer;
import scope.ScopeInstance;

public final class ScopeRegistry {
    /**
     * This instance is shared by every registry, so the root scope of each registry is built with
     * the same NodePath object.
     */
    public static final NodePath rootQualifier = new NodePath();
    public final DependencyContainer koin;
    public final HashSet scopeIds;
    public final ConcurrentHashMap scopesById;
    public final ScopeInstance rootScope;

    public ScopeRegistry(DependencyContainer koin) {
        com.google.gson.internal.bind.a_2.H(koin, "_koin");
        this.koin = koin;
        this.scopeIds = new HashSet();
        this.scopesById = new ConcurrentHashMap();
        ScopeInstance rootScope = new ScopeInstance(rootQualifier, koin);
        this.rootScope = rootScope;
        // The root scope is registered in both collections, under its qualifier in scopeIds and
        // under its id in scopesById, so a lookup by either key finds it from the start.
        HashSet scopeIds = this.scopeIds;
        scopeIds.add(rootScope.qualifier);
        ConcurrentHashMap scopesById = this.scopesById;
        scopesById.put(rootScope.id, rootScope);
    }
}
