/*
 * Callbacks for page events: start and error carry the url, finish carries nothing, and an update
 * carries a DownloadStartListener.
 */
package app.core;

import app.main.DownloadStartListener;

public interface PageEvents {
    void onPageError(String str);

    void onPageFinished();

    void onPageStarted(String str);

    void onPageUpdated(DownloadStartListener downloadListener);
}
