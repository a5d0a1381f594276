/*
 * Configures an Android WebView for in-app pages and feeds it the values the page needs. The
 * constructor enables JavaScript and registers three bridge objects under the names Campaign,
 * Privacy and Device; on API 28 and later a window-insets listener stores the display cutout's
 * safe insets in four fields. When a page starts and again when it finishes, loadScriptVariable
 * runs a script that gathers the bridges into a global Grow object and publishes those insets, and
 * on finish a stylesheet from a raw resource is added too. Page console output goes to the
 * optional logger.
 */
package ai.meldavex.inapp;

import ai.meldavex.grow.R;
import ai.meldavex.util.Logger;
import app.browser.EasingCurves;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.text.Charsets;
import kotlin.text.StringsKt;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.os.Build;
import android.view.DisplayCutout;
import android.view.View;
import android.view.WindowInsets;
import android.webkit.ConsoleMessage;
import android.webkit.WebChromeClient;
import android.webkit.WebViewClient;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;

public final class WebView extends android.webkit.WebView {
    /**
     * May be null; then console messages are not logged and onConsoleMessage returns false.
     */
    private final Logger logger;
    /**
     * Pixel insets from the last window insets that had a cutout; 0 until then, and they stay 0
     * below API 28 because no listener is set.
     */
    private int safeAreaBottom;
    private int safeAreaLeft;
    private int safeAreaRight;
    private int safeAreaTop;

    public WebView(Context context, DeviceJavascriptInterface deviceJavascriptInterface, GrowJavascriptInterface growJavascriptInterface, PrivacyJavascriptInterface privacyJavascriptInterface, Logger logger) {
        super(context);
        com.google.gson.internal.bind.a_2.H(context, "context");
        com.google.gson.internal.bind.a_2.H(deviceJavascriptInterface, "deviceJavascriptInterface");
        com.google.gson.internal.bind.a_2.H(growJavascriptInterface, "campaignJavascriptInterface");
        com.google.gson.internal.bind.a_2.H(privacyJavascriptInterface, "privacyJavascriptInterface");
        this.logger = logger;
        setGrowWebViewProperties(deviceJavascriptInterface, growJavascriptInterface, privacyJavascriptInterface);
        // DisplayCutout and getDisplayCutout need API 28, hence the guard.
        if (Build.VERSION.SDK_INT >= 28) {
            setOnApplyWindowInsetsListener((view, insets) -> handleWindowInsets(this, view, insets));
        }
    }

    // Bit 0x10 of defaultsMask means the logger was left out.
    public WebView(Context context, DeviceJavascriptInterface deviceJavascriptInterface, GrowJavascriptInterface growJavascriptInterface, PrivacyJavascriptInterface privacyJavascriptInterface, Logger logger, int defaultsMask, DefaultConstructorMarker marker) {
        this(context, deviceJavascriptInterface, growJavascriptInterface, privacyJavascriptInterface, (defaultsMask & 0x10) != 0 ? null : logger);
    }

    // Records the display cutout's safe insets so the page can read them.
    private static final WindowInsets handleWindowInsets(WebView webView, View view, WindowInsets windowInsets) {
        com.google.gson.internal.bind.a_2.H(webView, "this$0");
        com.google.gson.internal.bind.a_2.H(windowInsets, "insets");
        // Insets without a cutout leave the stored values untouched, so the last cutout's numbers
        // remain.
        if (windowInsets.getDisplayCutout() != null) {
            DisplayCutout displayCutout = windowInsets.getDisplayCutout();
            com.google.gson.internal.bind.a_2.E(displayCutout);
            webView.safeAreaTop = displayCutout.getSafeInsetTop();
            DisplayCutout displayCutout2 = windowInsets.getDisplayCutout();
            com.google.gson.internal.bind.a_2.E(displayCutout2);
            webView.safeAreaBottom = displayCutout2.getSafeInsetBottom();
            DisplayCutout displayCutout3 = windowInsets.getDisplayCutout();
            com.google.gson.internal.bind.a_2.E(displayCutout3);
            webView.safeAreaLeft = displayCutout3.getSafeInsetLeft();
            DisplayCutout displayCutout4 = windowInsets.getDisplayCutout();
            com.google.gson.internal.bind.a_2.E(displayCutout4);
            webView.safeAreaRight = displayCutout4.getSafeInsetRight();
        }
        // Returns what the view's own onApplyWindowInsets gives, so installing the listener does
        // not replace the default inset handling.
        return webView.onApplyWindowInsets(windowInsets);
    }

    // Adds the bundled fonts stylesheet to the loaded page.
    private final void injectFontsCSS(android.webkit.WebView webView) {
        // The result of a_2.Q0 on a UTF-8 reader over the raw resource becomes the style node's
        // innerHTML inside a javascript: URL that appends the node to the document head.
        InputStream openRawResource = getContext().getResources().openRawResource(R.raw.fonts);
        com.google.gson.internal.bind.a_2.G(openRawResource, "context.resources.openRawResource(R.raw.fonts)");
        Reader inputStreamReader = new InputStreamReader(openRawResource, Charsets.UTF_8);
        // trimIndent strips the common leading indentation from the script lines before the URL is
        // loaded.
        webView.loadUrl(StringsKt.trimIndent("javascript:(function() { \n        var node = document.createElement('style');\n        node.type = 'text/css';\n        node.innerHTML = '" + com.google.gson.internal.bind.a_2.Q0(inputStreamReader instanceof BufferedReader ? (BufferedReader) inputStreamReader : new BufferedReader(inputStreamReader, 8192)) + "';\n        document.head.appendChild(node);\n        })()"));
    }

    // Exposes the JS bridges and the safe area insets to the page as the global Grow object.
    private final void loadScriptVariable() {
        // The global Grow starts empty and gains Device, Privacy and Campaign only when the page
        // defines those names, so a missing bridge leaves its property absent instead of throwing.
        String script = EasingCurves.concat(EasingCurves.concat(EasingCurves.concat(EasingCurves.concat(EasingCurves.concat(EasingCurves.concat(EasingCurves.concat(EasingCurves.concat("Grow = {};if(typeof(Device) !== 'undefined') {  Grow.Device = Device;};", "if(typeof(Privacy) !== 'undefined') {"), "  Grow.Privacy = Privacy;"), "};"), "if(typeof(Campaign) !== 'undefined') {"), "  Grow.Campaign = Campaign;"), "};"), "Grow.View = {"), "    safeAreaInsets: {");
        // The four insets follow in the order top, bottom, left, right, each after its key text
        // and with ',' as the suffix argument, so the page reads them as
        // Grow.View.safeAreaInsets.top and so on.
        String withTop = EasingCurves.appendWithSuffix(new StringBuilder().append(script).append("       top : "), this.safeAreaTop, ',');
        String withBottom = EasingCurves.appendWithSuffix(new StringBuilder().append(withTop).append("        bottom : "), this.safeAreaBottom, ',');
        String withLeft = EasingCurves.appendWithSuffix(new StringBuilder().append(withBottom).append("        left : "), this.safeAreaLeft, ',');
        // The null callback means the script's result is discarded.
        evaluateJavascript(EasingCurves.concat(EasingCurves.appendWithSuffix(new StringBuilder().append(withLeft).append("        right :"), this.safeAreaRight, ','), "    }") + "};", null);
    }

    @SuppressLint({"SetJavaScriptEnabled"})
    private final void setGrowWebViewProperties(DeviceJavascriptInterface deviceJavascriptInterface, GrowJavascriptInterface growJavascriptInterface, PrivacyJavascriptInterface privacyJavascriptInterface) {
        // Besides JavaScript, the settings fit wide pages to the screen, permit file access, allow
        // multiple windows and let media play without a user gesture.
        getSettings().setJavaScriptEnabled(true);
        getSettings().setLoadWithOverviewMode(true);
        getSettings().setUseWideViewPort(true);
        getSettings().setAllowFileAccess(true);
        getSettings().setSupportMultipleWindows(true);
        getSettings().setMediaPlaybackRequiresUserGesture(false);
        // These names are the globals loadScriptVariable tests for; renaming one here means
        // changing that script too.
        addJavascriptInterface(growJavascriptInterface, "Campaign");
        addJavascriptInterface(privacyJavascriptInterface, "Privacy");
        addJavascriptInterface(deviceJavascriptInterface, "Device");
        setWebChromeClient(new WebChromeClient() {
            @Override // android.webkit.WebChromeClient
            public boolean onConsoleMessage(ConsoleMessage consoleMessage) {
                Logger logger;
                com.google.gson.internal.bind.a_2.H(consoleMessage, "consoleMessage");
                logger = WebView.this.logger;
                // Returning false leaves the message to the default WebChromeClient handling; true
                // marks it handled.
                if (logger == null) {
                    return false;
                }
                String str = "(" + consoleMessage.sourceId() + ":" + consoleMessage.lineNumber() + ") " + consoleMessage.message();
                ConsoleMessage.MessageLevel messageLevel = consoleMessage.messageLevel();
                if (messageLevel == null) {
                    logger.d(str);
                    return true;
                }
                // TIP and LOG both log at info level, ERROR goes to e with no throwable, and a
                // level not listed still counts as handled.
                switch (messageLevel) {
                    case TIP:
                    case LOG:
                        logger.i(str);
                        return true;
                    case WARNING:
                        logger.w(str);
                        return true;
                    case ERROR:
                        logger.e(str, null);
                        return true;
                    case DEBUG:
                        logger.d(str);
                        return true;
                    default:
                        return true;
                }
            }
        });
        setWebViewClient(new WebViewClient() {
            @Override // android.webkit.WebViewClient
            public void onPageFinished(android.webkit.WebView webView, String str) {
                com.google.gson.internal.bind.a_2.H(webView, "view");
                com.google.gson.internal.bind.a_2.H(str, "url");
                // The Grow script runs again here after its page-start run so the finished page
                // has it, and fonts are injected only here, once the document exists.
                super.onPageFinished(webView, str);
                WebView.this.loadScriptVariable();
                WebView.this.injectFontsCSS(webView);
            }

            @Override // android.webkit.WebViewClient
            public void onPageStarted(android.webkit.WebView webView, String str, Bitmap bitmap) {
                com.google.gson.internal.bind.a_2.H(webView, "view");
                com.google.gson.internal.bind.a_2.H(str, "url");
                super.onPageStarted(webView, str, bitmap);
                WebView.this.loadScriptVariable();
            }
        });
    }
}
