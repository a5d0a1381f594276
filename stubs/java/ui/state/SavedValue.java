// Stands in for a value restored by a Compose saver under a relocated name.
package ui.state;

public interface SavedValue {
}
