/*
 * Hosts a web page inside a frame inflated from a layout that holds a web view and a progress bar.
 * setupWebView picks the layout's web view or a supplied replacement and hooks it to this
 * browser's callbacks, injection list and interceptor list before loading the page. After that,
 * back navigation, the current URL and script injection all go through that web view, and
 * detaching destroys it. Until setupWebView has run, webView is null and every method that uses it
 * stops with a throw.
 */
package com.mivario.mobile.framework.ui.browsers;

import app.browser.DispatchLambda;
import app.browser.MultiCallbackHandler;
import app.core.InterceptorList;
import app.main.MainActivityBase;
import app.webview2.JsResultCallback;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.webkit.WebView;
import android.widget.FrameLayout;

import com.mivario.mobile.framework.ui.webview.CustomizableWebView;
import com.google.gson.internal.bind.a_2;
import com.gpshopper.pcrichard.R;

import app.injection.Injection;
import app.injection.InjectionHandler;

import injection.DefaultInjectionTome;

import listeners.BrowserListener;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import app.browser2.TaskDispatcher;

public final class InternalBrowser extends FrameLayout implements InjectionHandler {
    public BrowserListener listener;
    @NotNull
    public final DefaultInjectionTome injections;
    @NotNull
    public final InterceptorList interceptors;
    public CustomizableWebView webView;
    @NotNull
    public final View progressBar;
    public static final int INITIAL_STATE = 0;

    /**
     * Returns true when it moved back in the web view's history and false when there was no
     * earlier page.
     */
    public final boolean goBackIfPossible() {
        if (this.webView == null) {
            a_2.u1("webView");
            throw null;
        }
        if (this.webView.canGoBack()) {
            if (this.webView == null) {
                a_2.u1("webView");
                throw null;
            }
            this.webView.goBack();
            return true;
        }
        return false;
    }


    @Override
    public final void injectionRequired(@NotNull Injection injection) {
        WebView current = this.webView;
        if (current == null) {
            a_2.u1("webView");
            throw null;
        }
        // The script runs in the current page, and its result goes to a JsResultCallback that also
        // holds the injection and this browser.
        current.evaluateJavascript(injection.getScript(), new JsResultCallback(injection, this, 1));
    }

    @Nullable
    public final BrowserListener getListener$framework_release() {
        return this.listener;
    }

    public final void setListener$framework_release(@Nullable BrowserListener listener) {
        this.listener = listener;
    }

    /**
     * Both constructors do the same setup: new injection and interceptor lists, then the layout
     * inflated into this view, then the progress bar looked up in it. webView stays unassigned
     * until setupWebView.
     */
    public InternalBrowser(Context context, AttributeSet attrs) {
        super(context, attrs);

        injections = new DefaultInjectionTome();
        interceptors = new InterceptorList();

        inflate(getContext(), R.layout.separate_activity_browser, this);
        View progressBar = findViewById(R.id.pb_progress_bar);
        this.progressBar = progressBar;
    }

    public InternalBrowser(MainActivityBase context) {
        super(context);

        injections = new DefaultInjectionTome();
        interceptors = new InterceptorList();

        inflate(getContext(), R.layout.separate_activity_browser, this);
        View progressBar = findViewById(R.id.pb_progress_bar);
        this.progressBar = progressBar;
    }

    /**
     * Must run before any other method that uses webView. It attaches the close-window, page-state
     * and URL-override callbacks, then the injections and interceptors, and only then calls
     * loadUrl, so the first load already has all of them.
     */
    public final void setupWebView(WebView nativeWebView, @NotNull String url, String configUserAgent) {
        CustomizableWebView customWebView;
        // A supplied web view replaces the one from the layout
        if (nativeWebView != null) {
            View webViewWrapper = findViewById(R.id.webView);
            removeView(webViewWrapper);
            addView(nativeWebView);
            // -1 is MATCH_PARENT for both sides. Reusing the id lets the lookup below find the
            // supplied view instead of the one it replaced.
            nativeWebView.setLayoutParams(new LayoutParams(-1, -1));
            nativeWebView.setId(R.id.webView);
        }

        View foundView = findViewById(R.id.webView);
        a_2.G(foundView, "findViewById(R.id.webView)");
        // The view found, whether from the layout or supplied, must be a CustomizableWebView or
        // this cast throws ClassCastException.
        CustomizableWebView webView = (CustomizableWebView) foundView;
        this.webView = webView;
        // The configured string replaces the user agent for every page this view loads, and a null
        // value restores the WebView default.
        this.webView.getSettings().setUserAgentString(configUserAgent);

        if (this.webView == null) {
            a_2.u1("webView");
            throw null;
        }

        customWebView = this.webView;

        if (this.webView == null) {
            a_2.u1("webView");
            throw null;
        }

        customWebView.setCustomCloseWindowDelegate(new TaskDispatcher(1, this));

        if (this.webView == null) {
            a_2.u1("webView");
            throw null;
        }

        customWebView = this.webView;

        if (this.webView == null) {
            a_2.u1("webView");
            throw null;
        }

        customWebView.setCustomPageStateListener(new MultiCallbackHandler(5, this));


        if (this.webView == null) {
            a_2.u1("webView");
            throw null;
        }

        customWebView = this.webView;
        if (this.webView == null) {
            a_2.u1("webView");
            throw null;
        }

        customWebView.setCustomShouldOverrideUrl(new DispatchLambda(4, this));
        if (this.webView == null) {
            a_2.u1("webView");
            throw null;
        }

        customWebView = this.webView;
        if (this.webView == null) {
            a_2.u1("webView");
            throw null;
        }

        customWebView.setInjectionTome(this.injections);
        if (this.webView == null) {
            a_2.u1("webView");
            throw null;
        }

        customWebView = this.webView;
        if (this.webView == null) {
            a_2.u1("webView");
            throw null;
        }

        customWebView.setInterceptors(this.interceptors);
        WebView plainWebView = this.webView;
        if (this.webView == null) {
            a_2.u1("webView");
            throw null;
        }

        plainWebView.loadUrl(url);
    }

    public final String getCurrentUrl() {
        WebView current = this.webView;
        if (this.webView == null) {
            a_2.u1("webView");
            throw null;
        }

        // WebView.getUrl can return null before any page has started loading, so callers may
        // receive null.
        return current.getUrl();
    }

    @Override
    public final void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if (this.webView == null) {
            a_2.u1("webView");
            throw null;
        }
        // The web view is destroyed when this browser leaves the window, and the field still holds
        // the destroyed instance afterwards.
        this.webView.destroy();
    }
}
