/*
 * Adapts internal browser events to a CompositeListener and, when the window closes, also hides
 * the full-screen browser.
 */
package callbacks;

import app.core.CompositeListener;
import app.modules.ActivityTracker;

import listeners.BrowserListener;

/**
 * Hands the internal browser's page events on; kind 11 to the app's page listeners (a
 * CompositeListener), its window closing as the browser being dismissed, which closes it.
 */
public final class ListenerCallback implements BrowserListener {
    /**
     * Every event casts target to CompositeListener, so any other target throws on the first
     * event.
     */
    public final int kind;
    public final Object target;

    public ListenerCallback(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void pageStarted(String url) {
        ((CompositeListener) this.target).onPageStarted(url);
    }

    /**
     * The finished URL is dropped, since the listener's onPageFinished takes no argument.
     */
    @Override
    public final void pageFinished(String url) {
        ((CompositeListener) this.target).onPageFinished();
    }

    /**
     * The listener hears of the dismissal before the browser is hidden through the main screen's
     * view.
     */
    @Override
    public final void onCancelled() {
        ((CompositeListener) this.target).onUpdateDismissed();
        // The page closed its window: the main screen closes the browser, as back does with no
        // history left.
        ActivityTracker.browserController.host.controller.view.hideFullScreenBrowser();
    }
}
