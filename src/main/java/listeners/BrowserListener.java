/*
 * Start and finish each receive the page URL, and cancellation takes no arguments.
 */
package listeners;

/**
 * Told when the internal browser's page starts and finishes loading, and when the page asks to
 * close its window (the browser dialog listens).
 */
public interface BrowserListener {
    void pageStarted(String url);

    void pageFinished(String url);

    void onCancelled();
}
