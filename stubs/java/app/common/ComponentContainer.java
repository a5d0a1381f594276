// Stand-in for Firebase components' ComponentContainer under relocated member names; hands on to the real container.
package app.common;

import app.inject.Qualifier;

import com.google.firebase.inject.Provider;

import java.util.Set;

public final class ComponentContainer {
    private final com.google.firebase.components.ComponentContainer container;

    public ComponentContainer(com.google.firebase.components.ComponentContainer container) {
        this.container = container;
    }

    public Object get(Class<?> type) {
        return container.get(type);
    }

    public Object getQualified(Qualifier qualifier) {
        return container.get(qualifier.qualified);
    }

    public Provider<?> getProvider(Qualifier qualifier) {
        return container.getProvider(qualifier.qualified);
    }

    public Set<?> getSet(Class<?> type) {
        return container.setOf(type);
    }
}
