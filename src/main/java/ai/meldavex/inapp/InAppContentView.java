/*
 * Places a given WebView, as a full-size transparent card, centred in a LinearLayout, and fades
 * the content in and out over 400 ms. It also forwards back navigation and URL loading to that web
 * view and saves or restores its history in a nested Bundle under one key.
 */
package ai.meldavex.inapp;

import android.content.Context;
import android.os.Bundle;
import android.view.animation.Animation;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.cardview.widget.CardView;

class InAppContentView extends LinearLayout {
    private static final String KEY_WEB_VIEW_STATE = "EXTRA_WEB_VIEW_HISTORY";
    private final WebView mWebView;

    public InAppContentView(Context context, WebView webView) {
        super(context);
        this.mWebView = webView;
        // 17 is Gravity.CENTER.
        setGravity(17);
        addView(createContentView());
    }

    // Wraps the web view in a transparent card that fills this view.
    private CardView createContentView() {
        CardView cardContainer = new CardView(getContext());
        // -1 is MATCH_PARENT, here and for the card; colour 0 is fully transparent, so only the
        // page's own pixels show.
        this.mWebView.setLayoutParams(new FrameLayout.LayoutParams(-1, -1));
        this.mWebView.setBackgroundColor(0);
        cardContainer.setCardBackgroundColor(0);
        cardContainer.setBackgroundColor(0);
        setBackgroundColor(0);
        cardContainer.addView(this.mWebView);
        cardContainer.setCardElevation(20.0f);
        cardContainer.setLayoutParams(new LinearLayout.LayoutParams(-1, -1));
        return cardContainer;
    }

    public void applyEntryEffect(Context context) {
        Animation entryEffect = getEntryEffect(context);
        if (entryEffect != null) {
            startAnimation(entryEffect);
        }
    }

    /**
     * getExitEffect never returns null, so this always starts the fade and returns true; the
     * listener is how the caller learns the exit has ended.
     */
    public boolean applyExitEffect(Context context, Animation.AnimationListener listener) {
        Animation exitEffect = getExitEffect(context);
        if (exitEffect == null) {
            return false;
        }
        exitEffect.setAnimationListener(listener);
        startAnimation(exitEffect);
        return true;
    }

    public Animation getEntryEffect(Context context) {
        Animation match = AnimationMatcher.match("fadein", context, "entry");
        // Double.valueOf(400.0d).longValue() is 400, so each fade takes 400 ms regardless of the
        // resource's own duration.
        match.setDuration(Double.valueOf(400.0d).longValue());
        return match;
    }

    public Animation getExitEffect(Context context) {
        Animation match = AnimationMatcher.match("fadeout", context, "exit");
        match.setDuration(Double.valueOf(400.0d).longValue());
        return match;
    }

    /**
     * False means the web view has no earlier page, leaving back handling to the caller.
     */
    public boolean goBackIfPossible() {
        if (this.mWebView.canGoBack()) {
            this.mWebView.goBack();
            return true;
        }
        return false;
    }

    public void loadUrl(String url) {
        this.mWebView.loadUrl(url);
    }

    public void restoreState(Bundle savedInstanceState) {
        // No saved state under the key, as on a first start, leaves the web view as it is.
        Bundle bundle = savedInstanceState.getBundle(KEY_WEB_VIEW_STATE);
        if (bundle != null) {
            this.mWebView.restoreState(bundle);
        }
    }

    public void saveState(Bundle outState) {
        Bundle bundle = new Bundle();
        this.mWebView.saveState(bundle);
        outState.putBundle(KEY_WEB_VIEW_STATE, bundle);
    }
}
