package app.webview2;

import android.view.View;

/**
 * The native page a section shows in place of its WebView for native:// URLs.
 */
public final class NativeNavigation {
    public final WebSection section;

    public NativeNavigation(WebSection section) {
        this.section = section;
    }

    /**
     * Null clears the native page.
     */
    public final void setContent(View content) {
        this.section.nativeViewContainer.removeAllViews();
        if (content != null) {
            this.section.nativeViewContainer.addView(content);
        }
    }
}
