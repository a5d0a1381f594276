// Stands in for Compose runtime's RecomposeScope interface under a relocated name.
package app.runtime;

public interface ScopeHandle {
}
