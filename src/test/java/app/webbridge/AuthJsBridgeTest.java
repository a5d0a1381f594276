package app.webbridge;

import com.mivario.pcrichard.AppTest;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import app.login2.CredentialsStore;
import app.webview2.WebSection;

import jsbridge.JsInterface;

import org.junit.Test;
import org.robolectric.shadows.ShadowLooper;

/** The page's `auth` bridge stores the captured credentials for autofill, the password sealed; an empty value keeps the stored one. */
public class AuthJsBridgeTest extends AppTest {

    @Test
    public void savedLoginIsStoredAndAnEmptyValueIsIgnored() throws Exception {
        WebSection home = (WebSection) start().getNavigationItems().get(0);
        AuthJsBridge auth = null;
        for (JsInterface bridge : home.webView.getJsInterfaces()) {
            if ("auth".equals(bridge.getName())) {
                auth = (AuthJsBridge) bridge;
            }
        }
        CredentialsStore store = auth.repository;

        // A password an earlier version kept in plain is read once and kept sealed from then on.
        store.prefsProvider.prefs().edit().putString("password", "kept-before").commit();
        assertEquals("kept-before", store.getPassword());
        assertFalse(store.prefsProvider.prefs().getAll().toString().contains("kept-before"));

        // Called as the page calls it: auth.save_login(login, pass).
        auth.save_login("ann@shop.test", "first-secret");
        ShadowLooper.idleMainLooper();
        assertEquals("ann@shop.test", store.getUsername());
        assertEquals("first-secret", store.getPassword());
        // The preferences, which a backup carries, hold the password only sealed.
        assertFalse(store.prefsProvider.prefs().getAll().toString().contains("first-secret"));

        auth.save_login("", "second-secret");
        ShadowLooper.idleMainLooper();
        assertEquals("ann@shop.test", store.getUsername());
        assertEquals("second-secret", store.getPassword());
    }
}
