/*
 * Checks that DefaultsManager keeps the user ids marked as logged in the "grow" preferences and
 * answers lookups from that stored list.
 */
package ai.meldavex.device;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import org.robolectric.RuntimeEnvironment;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The SDK remembers, as a JSON list in its preferences, which user ids it has already logged. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class DefaultsManagerTest {

    @Test
    public void aLoggedUserIdIsRememberedInTheStoredJsonList() {
        SharedPreferences prefs = RuntimeEnvironment.getApplication()
                .getSharedPreferences("grow", Context.MODE_PRIVATE);
        DefaultsManager defaults = new DefaultsManager(true, prefs);

        // A freshly created preferences store holds no logged ids.
        assertFalse(defaults.doesUserHasBeenLogged("u1"));
        defaults.setUserHasBeenLogged("u1");
        defaults.setUserHasBeenLogged("u2");

        assertTrue(defaults.doesUserHasBeenLogged("u1"));
        // An id that was never marked is not reported as logged.
        assertFalse(defaults.doesUserHasBeenLogged("u3"));
        // The ids are stored as one JSON array string in the order they were added, so u1 comes
        // before u2.
        assertEquals("[\"u1\",\"u2\"]", prefs.getString(DefaultsManager.KEY_USERS_WHICH_HAS_BEEN_LOGGED, null));
    }
}
