/*
 * Reports a cart count through the websdk bridge of navigation item 1 and checks that it lands in
 * the cart repository's lastState. It also checks that the report sets the process-wide
 * SelectorScript.disabled flag. The finally block resets the flag so later tests in the same
 * process keep their counter scripts.
 */
package app.webbridge;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import app.script.SelectorScript;
import app.webview2.WebSection;

import com.mivario.pcrichard.AppTest;

import org.junit.Test;
import org.robolectric.shadows.ShadowLooper;

/** A section page's websdk bridge reports the cart count into the app's cart state. */
public class SessionCartJsBridgeTest extends AppTest {

    @Test
    public void cartValueFromAnyTabReachesTheSharedCartState() throws Exception {
        WebSection shop = (WebSection) start().getNavigationItems().get(1);
        SessionCartJsBridge websdk = (SessionCartJsBridge) shadowOf(shop.webView).getJavascriptInterface("websdk");

        try {
            websdk.bryj_cartValue(4);
            // Runs whatever the bridge posted to the main looper, so the state is updated before
            // it is read.
            ShadowLooper.idleMainLooper();

            // lastState holds a boxed Integer, compared here with equals to a boxed 4.
            assertEquals(Integer.valueOf(4), websdk.cartRepository.lastState);
            // From now on the count comes from the page: the counter selector scripts stand down.
            assertTrue(SelectorScript.disabled);
        } finally {
            SelectorScript.disabled = false;
        }
    }
}
