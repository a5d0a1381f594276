// Stands in for Compose runtime's RecomposeScopeImpl under a relocated name: the composition it belongs to.
package app.runtime;

public class RecomposeScope implements ScopeHandle {
    public Composition composition;
}
