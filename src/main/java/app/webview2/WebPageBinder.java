/*
 * Exposes a WebSection through the web page and deep-link interfaces. Listener changes go to the
 * section controller's urlHandlers, and URLs are loaded unless the controller claims them. close
 * runs a WebViewTask of kind 1 built on the section. setContentView swaps the view held in the
 * section's native view container.
 */
package app.webview2;

import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import listeners.WebPageListener;
import app.webpage.WebPageHandle;

import y3.d1_2;

public final class WebPageBinder implements WebPageHandle, DeepLinkHandler {
    public final WebSection section;
    public final WebViewTask backAction;
    public final WebViewTask closeAction;

    public WebPageBinder(WebSection webPageSection) {
        this.section = webPageSection;
        this.backAction = new WebViewTask(0, this);
        this.closeAction = new WebViewTask(1, webPageSection);
    }

    @Override
    public final void addListener(WebPageListener listener) {
        com.google.gson.internal.bind.a_2.H(listener, "listener");
        WebViewController controller = this.section.controller;
        controller.urlHandlers.add(listener);
    }

    @Override
    public final void loadUrl(String url) {
        com.google.gson.internal.bind.a_2.H(url, "url");
        WebViewController controller = this.section.controller;
        // Only load the page when the controller did not handle the URL itself.
        if (!controller.shouldOverrideUrl(url)) {
            controller.view.loadUrl(url);
        }
    }

    @Override
    public final void open(String url) {
        // open goes through loadUrl, so the controller's override check applies to both.
        loadUrl(url);
    }

    @Override
    public final void close() {
        this.closeAction.invoke();
    }

    @Override
    public final void removeListener(WebPageListener listener) {
        com.google.gson.internal.bind.a_2.H(listener, "listener");
        WebViewController controller = this.section.controller;
        controller.urlHandlers.remove(listener);
    }

    @Override
    public final void setContentView(View view) {
        WebSection webPageSection = this.section;
        ViewGroup viewGroup = webPageSection.nativeViewContainer;
        com.google.gson.internal.bind.a_2.G(viewGroup, "nativeViewContainer");
        // When a_2.t finds that the value K1 takes from the container's d1_2 matches view, nothing
        // is removed or re-added.
        if (com.google.gson.internal.bind.a_2.t(ic.j_2.K1(new d1_2(0, viewGroup)), view)) {
            return;
        }
        ViewGroup container = webPageSection.nativeViewContainer;
        // Existing children are removed first, so a null view leaves the container empty.
        container.removeAllViews();
        if (view != null) {
            // Both dimensions are -1, so the new view is sized to fill its container.
            view.setLayoutParams(new FrameLayout.LayoutParams(-1, -1));
            container.addView(view);
        }
    }
}
