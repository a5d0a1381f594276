/*
 * Narrow view of a section's web page for native pages: listeners, loading, closing and replacing
 * its content view.
 */
package app.webpage;

import android.view.View;

import listeners.WebPageListener;

/**
 * What a native page shown in a section can do with that section's web page.
 */
public interface WebPageHandle {
    void addListener(WebPageListener listener);

    void removeListener(WebPageListener listener);

    void loadUrl(String url);

    void close();

    void setContentView(View view);
}
