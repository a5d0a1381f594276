package com.mivario.pcrichard;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import app.core.AppUpdateChecker;
import app.webbridge.SessionCartJsBridge;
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

    // The running activity's controller, for tests that take it through further lifecycle steps.
    protected static ActivityController<MainActivity> launched;

    @After
    public void stopContainer() {
        // The activity goes away as the system would end it, so none of its windows outlive the test.
        if (launched != null) {
            launched.pause().stop().destroy();
            launched = null;
        }
        // The container is process-wide: the next test's application starts its own.
        StatusCheck.current = null;
        GlobalContext.INSTANCE.stopKoin();
    }

    /**
     * Starts the launcher activity on the bundled config, with the update check pointed at a local
     * stand-in. Once the config's login section shows its page, the test plays that page and reports
     * through its websdk bridge that nobody is logged in, and the tabs are built.
     */
    public static MainActivity start() throws Exception {
        return start(null);
    }

    /** As start(), launched by the given intent (a deep link's VIEW intent, say). */
    public static MainActivity start(Intent intent) throws Exception {
        try (ConfigStorageServer updates = new ConfigStorageServer()) {
            AppUpdateChecker.setUpdatesBase(updates.url("/prod-apps/android/"));
            launched = Robolectric.buildActivity(MainActivity.class, intent).setup();
            MainActivity activity = launched.get();
            // The config is parsed off the main thread; the login section arrives through the main looper.
            for (int i = 0; i < 500 && activity.controller.authState != 3; i++) {
                Thread.sleep(10);
                ShadowLooper.idleMainLooper();
            }
            WebSection login = (WebSection) activity.controller.loginSection;
            ((SessionCartJsBridge) shadowOf(login.webView).getJavascriptInterface("websdk")).bryj_loginState("isNotLoggedIn");
            for (int i = 0; i < 500 && activity.getNavigationItems().isEmpty(); i++) {
                Thread.sleep(10);
                ShadowLooper.idleMainLooper();
            }
            return activity;
        }
    }
}
