// Stand-in for Firebase components' ComponentContainer under relocated member names.
package app.inject;

import app.provide.ValueProvider;

import java.util.Set;

public interface DependencyContainer {
    Object getByClass(Class type);

    Object getByKey(DependencyKey key);

    ValueProvider providerByClass(Class type);

    ValueProvider providerFor(DependencyKey key);

    Set setFor(DependencyKey key);

    ValueProvider setProviderFor(DependencyKey key);
}
