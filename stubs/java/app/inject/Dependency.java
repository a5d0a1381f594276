// Stand-in for Firebase components' Dependency (the key, its kind 0 optional / 1 required / 2 set, and its injection 0 direct / 1 provider / 2 deferred) under a relocated name.
package app.inject;

public final class Dependency {
    public final DependencyKey key;
    public final int kind;
    public final int injection;

    public Dependency(DependencyKey key, int kind, int injection) {
        this.key = key;
        this.kind = kind;
        this.injection = injection;
    }
}
