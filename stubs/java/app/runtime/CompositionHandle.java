// Stands in for Compose runtime's ControlledComposition interface under a relocated name.
package app.runtime;

public interface CompositionHandle {
}
