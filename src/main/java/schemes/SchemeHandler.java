/*
 * canHandle lowercases the text before the first colon and matches it against a fixed scheme list.
 * handle passes every non-intent URL to ActionRouter.route and turns intent: URLs into an Intent
 * that it starts itself.
 */
package schemes;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.webkit.WebView;

import app.routing.ActionRouter;

import java.net.URISyntaxException;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;

/**
 * URLs whose scheme a WebView cannot load (phone, mail, SMS, maps, store and intent links): they
 * go to the app that owns the scheme.
 */
public final class SchemeHandler {
    private static final List<String> SCHEMES = Arrays.asList("tel", "mailto", "sms", "smsto", "mms", "geo", "market", "intent");

    private SchemeHandler() {
    }

    public static boolean canHandle(String url) {
        // With no colon indexOf gives -1, and a leading colon gives 0, so both fail; "Tel:123"
        // passes as "tel".
        int colon = url.indexOf(':');
        return colon > 0 && SCHEMES.contains(url.substring(0, colon).toLowerCase(Locale.ROOT));
    }

    /**
     * An intent: URL that no installed app takes falls back to its browser_fallback_url, loaded in
     * the WebView.
     */
    public static void handle(Context context, String url, WebView webView) {
        if (!url.regionMatches(true, 0, "intent:", 0, 7)) {
            ActionRouter.route(context, url, null);
            return;
        }
        Intent intent;
        try {
            intent = Intent.parseUri(url, Intent.URI_INTENT_SCHEME);
            // Adding the browsable category and clearing the component and selector stop the
            // parsed intent from naming a specific component, so only activities that accept
            // browsable links can take it.
            intent.addCategory(Intent.CATEGORY_BROWSABLE);
            intent.setComponent(null);
            intent.setSelector(null);
        } catch (URISyntaxException e) {
            // A malformed intent URL is dropped, and nothing is opened.
            return;
        }
        try {
            context.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            String fallback = intent.getStringExtra("browser_fallback_url");
            if (fallback != null && webView != null) {
                webView.loadUrl(fallback);
            }
        }
    }
}
