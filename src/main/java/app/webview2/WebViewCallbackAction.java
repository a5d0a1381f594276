/*
 * Callback whose kind picks one of three jobs. Kinds 0 and 1 act per listener: they hand the
 * payload, a WebResourceResponse or a LoadError, to a WebPageListener's onHttpResponse or
 * onWebError and return Unit. Any other kind treats the argument as a WebResourceRequest and the
 * payload as a WebSection. It asks the section's controller whether to override the URL and
 * returns that answer as a Boolean instead of Unit.
 */
package app.webview2;

import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;

import app.errors.LoadError;

import kotlin.jvm.functions.Function1;

import lang.LambdaBase;

import listeners.WebPageListener;

import kotlin.Unit;

public final class WebViewCallbackAction extends LambdaBase implements Function1 {
    public final int kind;
    public final Object payload;

    public WebViewCallbackAction(int kind, Object payload) {
        super(1);
        this.kind = kind;
        this.payload = payload;
    }

    @Override
    public final Object invoke(Object object) {
        Unit done = Unit.INSTANCE;
        int kind = this.kind;
        Object payload = this.payload;
        switch (kind) {
            // The payload must match the kind: a WebResourceResponse for 0 and a LoadError for 1,
            // or the cast throws.
            case 0: {
                WebPageListener listener = (WebPageListener) object;
                com.google.gson.internal.bind.a_2.H(listener, "it");
                listener.onHttpResponse((WebResourceResponse) payload);
                break;
            }
            case 1: {
                WebPageListener listener = (WebPageListener) object;
                com.google.gson.internal.bind.a_2.H(listener, "it");
                listener.onWebError((LoadError) payload);
                break;
            }
            default:
                WebResourceRequest webResourceRequest = (WebResourceRequest) object;
                com.google.gson.internal.bind.a_2.H(webResourceRequest, "request");
                // In this branch the payload must be a WebSection; its controller makes the
                // routing decision.
                WebViewController webViewController = ((WebSection) payload).controller;
                String uri = webResourceRequest.getUrl().toString();
                com.google.gson.internal.bind.a_2.G(uri, "request.url.toString()");
                webViewController.getClass();
                // shouldOverrideUrl also runs the kind-0 URL actions over the listeners and may
                // itself set navigationState to 2 or 4 before the check below.
                boolean shouldOverrideUrl = webViewController.shouldOverrideUrl(uri);
                // Sets state 2 again even though shouldOverrideUrl may already have set it, but
                // keeps a native URL's state 4.
                if (!shouldOverrideUrl && webViewController.navigationState != 4) {
                    webViewController.navigationState = 2;
                }
                // Boxed because invoke returns Object. Only this branch returns the override
                // decision; the listener kinds return Unit.
                return Boolean.valueOf(shouldOverrideUrl);
        }
        return done;
    }
}
