// Stand-in for a Compose state object that a composable remembers derived state for, under a relocated name.
package state;

public interface StateSource {
}
