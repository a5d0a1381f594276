/*
 * Single-method callback given the index of each newly selected section.
 */
package h5;

/**
 * Told by the main screen presenter which tab was selected.
 */
public interface SectionSelectionListener {
    void onSectionSelected(int index);
}
