package com.mivario.pcrichard;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import app.core.AppUpdateChecker;
import app.webview2.WebSection;

import org.junit.After;
import org.junit.runner.RunWith;
import org.koin.core.context.GlobalContext;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

import registry.StatusCheck;

import standin.ConfigStorageServer;

/** Tests on the running app: Robolectric creates the app's own Application and launcher activity. */
@RunWith(RobolectricTestRunner.class)
@Config(application = PCRichardApp.class)
public abstract class AppTest {

    static {
        // The device's keystore, which the login form's stored password is sealed with.
        java.security.Security.addProvider(new standin.DeviceKeyStore());
    }

    // The running activity's controller, for tests that take it through further lifecycle steps.
    protected static ActivityController<MainActivity> launched;

    @After
    public void stopContainer() {
        // The activity goes away as the system would end it, so none of its windows outlive the test.
        if (launched != null) {
            launched.pause().stop().destroy();
            launched = null;
        }
        // What a page's web SDK switched off lasts the process; the next test's app is a new one.
        app.script.RawScript.disabled = false;
        app.script.SelectorScript.disabled = false;
        // So are the shop categories that a page's menu gave.
        repository.CategoryRepository.Companion.get().setCategories(java.util.Collections.emptyList());
        // And the file provider's roots, parsed under this test's own files folder.
        app.fileprovider.FileProvider.CACHE.clear();
        // The container is process-wide: the next test's application starts its own.
        StatusCheck.current = null;
        GlobalContext.INSTANCE.stopKoin();
        // So is the SDK, bound to this test's application.
        ai.meldavex.Grow.Companion.shutdown();
    }

    /**
     * Starts the launcher activity on the bundled config, with the update check pointed at a local
     * stand-in. Once the config's login section shows its page, the test plays that page: it answers
     * the injected login-state check that nobody is logged in, and the tabs are built.
     */
    public static MainActivity start() throws Exception {
        return start(null);
    }

    /** As start(), launched by the given intent (a deep link's VIEW intent, say). */
    public static MainActivity start(Intent intent) throws Exception {
        try (ConfigStorageServer updates = new ConfigStorageServer()) {
            return showTabs(launch(updates, intent));
        }
    }

    /** Plays the login page once the config's login section shows it, and waits for the tabs. */
    public static MainActivity showTabs(MainActivity activity) throws Exception {
        // The config is parsed off the main thread; the login section arrives through the main looper.
        for (int i = 0; i < 500 && activity.controller.authState != 3; i++) {
            Thread.sleep(10);
            ShadowLooper.idleMainLooper();
        }
        WebSection login = (WebSection) activity.controller.loginSection;
        // The page has started; the screen's tick runs the config's login-state check on it, and it answers.
        shadowOf(login.webView).getWebViewClient().onPageStarted(login.webView, login.startingUrl, null);
        ShadowLooper.idleMainLooper(100, java.util.concurrent.TimeUnit.MILLISECONDS);
        shadowOf(login.webView).getLastEvaluatedJavascriptCallback().onReceiveValue("\"isNotLoggedIn\"");
        ShadowLooper.idleMainLooper();
        for (int i = 0; i < 500 && activity.getNavigationItems().isEmpty(); i++) {
            Thread.sleep(10);
            ShadowLooper.idleMainLooper();
        }
        return activity;
    }

    /** A link the user taps in a page, as the WebView hands it to its WebViewClient. */
    public static boolean tapLink(android.webkit.WebView webView, String url) {
        android.webkit.WebResourceRequest tap = new android.webkit.WebResourceRequest() {
            public android.net.Uri getUrl() { return android.net.Uri.parse(url); }
            public boolean isForMainFrame() { return true; }
            public boolean isRedirect() { return false; }
            public boolean hasGesture() { return true; }
            public String getMethod() { return "GET"; }
            public java.util.Map<String, String> getRequestHeaders() { return new java.util.HashMap<>(); }
        };
        return webView.getWebViewClient().shouldOverrideUrlLoading(webView, tap);
    }

    /** Launches the activity with the update check pointed at the given stand-in, without waiting for the tabs. */
    public static MainActivity launch(ConfigStorageServer updates) {
        return launch(updates, null);
    }

    /** As launch(updates), by the given intent. */
    public static MainActivity launch(ConfigStorageServer updates, Intent intent) {
        AppUpdateChecker.setUpdatesBase(updates.url("/prod-apps/android/"));
        launched = Robolectric.buildActivity(MainActivity.class, intent).setup();
        return launched.get();
    }
}
