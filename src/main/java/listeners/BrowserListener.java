package listeners;

/**
 * Told when the internal browser's page starts and finishes loading (the browser dialog listens).
 */
public interface BrowserListener {
    void pageStarted(String url);

    void pageFinished(String url);
}
