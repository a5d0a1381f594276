/*
 * Per-listener action run by LoggedInStateCheck.applyToAll over WebViewController.urlHandlers, one
 * element at a time, with the URL captured at construction. Kinds 2, 3 and 4 call onPageStarted,
 * onPageFinished and onUrlVisited. Any kind outside 0 to 4 also calls onPageFinished. Kinds 0 and
 * 1 only pass the listener and URL to a_2.H. invoke returns Unit for every kind.
 */
package app.webview2;

import kotlin.jvm.functions.Function1;

import lang.LambdaBase;

import listeners.WebPageListener;

import kotlin.Unit;

public final class UrlActionHandler extends LambdaBase implements Function1 {
    public final int kind;
    public final String url;

    public UrlActionHandler(String url, int kind) {
        super(1);
        this.kind = kind;
        this.url = url;
    }

    @Override
    public final Object invoke(Object object) {
        Unit done = Unit.INSTANCE;
        int kind = this.kind;
        String url = this.url;
        // Kind 0 is created by WebViewController.shouldOverrideUrl and kind 1 by
        // JsBridge.reportDOMContentLoaded. Every branch casts its argument to WebPageListener, so
        // urlHandlers must hold only listeners or the cast throws ClassCastException.
        switch (kind) {
            case 0:
                com.google.gson.internal.bind.a_2.H((WebPageListener) object, "it");
                com.google.gson.internal.bind.a_2.H(url, "url");
                break;
            case 1:
                com.google.gson.internal.bind.a_2.H((WebPageListener) object, "it");
                com.google.gson.internal.bind.a_2.H(url, "url");
                break;
            case 2: {
                WebPageListener listener = (WebPageListener) object;
                com.google.gson.internal.bind.a_2.H(listener, "it");
                listener.onPageStarted(url);
                break;
            }
            case 3: {
                WebPageListener listener = (WebPageListener) object;
                com.google.gson.internal.bind.a_2.H(listener, "it");
                listener.onPageFinished(url);
                break;
            }
            case 4: {
                WebPageListener listener = (WebPageListener) object;
                com.google.gson.internal.bind.a_2.H(listener, "it");
                listener.onUrlVisited(url);
                break;
            }
            default: {
                WebPageListener listener = (WebPageListener) object;
                com.google.gson.internal.bind.a_2.H(listener, "it");
                listener.onPageFinished(url);
                break;
            }
        }
        return done;
    }
}
