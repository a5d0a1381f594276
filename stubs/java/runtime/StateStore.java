// Stand-in for Compose's MutatorMutex (serialises drag and animation of a state) under a relocated name.
package runtime;

public final class StateStore {
}
