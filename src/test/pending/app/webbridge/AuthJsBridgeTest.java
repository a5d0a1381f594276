package app.webbridge;

import static org.junit.Assert.assertEquals;

import app.core.AppUpdateChecker;
import app.login2.CredentialsStore;
import app.webview2.WebSection;

import com.mivario.pcrichard.MainActivity;
import com.mivario.pcrichard.PCRichardApp;

import jsbridge.JsInterface;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.koin.core.context.GlobalContext;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

import registry.StatusCheck;

import standin.ConfigStorageServer;

/** The page's `auth` bridge stores the captured credentials for autofill; an empty value keeps the stored one. */
@RunWith(RobolectricTestRunner.class)
@Config(application = PCRichardApp.class)
public class AuthJsBridgeTest {

    @After
    public void stopContainer() {
        StatusCheck.current = null;
        GlobalContext.INSTANCE.stopKoin();
    }

    @Test
    public void savedLoginIsStoredAndAnEmptyValueIsIgnored() throws Exception {
        MainActivity activity;
        try (ConfigStorageServer updates = new ConfigStorageServer()) {
            AppUpdateChecker.setUpdatesBase(updates.url("/prod-apps/android/"));
            activity = Robolectric.buildActivity(MainActivity.class).setup().get();
            for (int i = 0; i < 500 && activity.getNavigationItems().isEmpty(); i++) {
                Thread.sleep(10);
                ShadowLooper.idleMainLooper();
            }
        }
        WebSection home = (WebSection) activity.getNavigationItems().get(0);
        AuthJsBridge auth = null;
        for (JsInterface bridge : home.webView.getJsInterfaces()) {
            if ("auth".equals(bridge.getName())) {
                auth = (AuthJsBridge) bridge;
            }
        }
        CredentialsStore store = auth.repository;

        // Called as the page calls it: auth.save_login(login, pass).
        auth.save_login("ann@shop.test", "first-secret");
        ShadowLooper.idleMainLooper();
        assertEquals("ann@shop.test", store.getUsername());
        assertEquals("first-secret", store.getPassword());

        auth.save_login("", "second-secret");
        ShadowLooper.idleMainLooper();
        assertEquals("ann@shop.test", store.getUsername());
        assertEquals("second-secret", store.getPassword());
    }
}
