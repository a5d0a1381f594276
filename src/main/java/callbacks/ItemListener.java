/*
 * Click callback that reports a list row by its position.
 */
package callbacks;

/**
 * Told which row of an item list was clicked.
 */
public interface ItemListener {
    void onItemClick(int position);
}
