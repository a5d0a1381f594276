/*
 * Subclasses override onSameSectionSelected only when a repeated tap should do something; the tab
 * index is passed in.
 */
package navigation;

import app.sections.SectionListener;

/**
 * Base for the app's handling of a tab that is selected again while shown; by default nothing
 * happens.
 */
public abstract class SectionNavigationListener implements SectionListener {
    @Override
    public void onSameSectionSelected(int tabIndex) {
    }
}
