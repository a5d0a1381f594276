/*
 * A single call with no arguments and no result; all the work is the page's.
 */
package app.pages;

/**
 * A tab's page as the activity's periodic task sees it: each active tab is ticked on every run.
 */
public interface PageView {
    void tick();
}
