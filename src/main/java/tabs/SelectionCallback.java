package tabs;

/**
 * Marks a handler that the tab bar may call back with a selection.
 */
public interface SelectionCallback {
}
