/*
 * One callback, given the index of the reselected tab.
 */
package app.sections;

/**
 * Told when the tab of the section that is already shown is selected again.
 */
public interface SectionListener {
    void onSameSectionSelected(int tabIndex);
}
