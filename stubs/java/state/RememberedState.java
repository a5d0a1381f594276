// Stand-in for the Compose state that a composable remembers for its source, under a relocated name.
package state;

public final class RememberedState {
    public final StateSource source;

    public RememberedState(StateSource source) {
        this.source = source;
    }
}
