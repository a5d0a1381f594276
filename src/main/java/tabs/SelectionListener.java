/*
 * Its single callback receives the index of the tab that was picked.
 */
package tabs;

/**
 * Told which tab the user picked in the tab bar.
 */
public interface SelectionListener {
    void selectItem(int index);
}
