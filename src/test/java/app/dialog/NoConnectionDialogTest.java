/*
 * Starts the main activity, finds the ConnectivityCallback it registered with the
 * ConnectivityManager, and replays Wi-Fi arriving, leaving and returning. After each step it
 * checks whether the NoConnectionDialog held by the activity is showing. A second test removes all
 * networks before start, so the dialog must show at once.
 */
package app.dialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;

import app.core.ConnectivityCallback;

import com.gpshopper.pcrichard.R;
import com.mivario.pcrichard.AppTest;
import com.mivario.pcrichard.MainActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowNetwork;
import org.robolectric.shadows.ShadowNetworkCapabilities;

/** Losing the network shows the "no connection" dialog, which leads to the settings; a network back closes it. */
public class NoConnectionDialogTest extends AppTest {

    @Test
    public void theDialogFollowsTheNetwork() throws Exception {
        MainActivity activity = start();
        ConnectivityManager manager = (ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE);
        ConnectivityCallback callback = null;
        // If several ConnectivityCallback instances are registered, the last one found is used. If
        // there is none, callback stays null and the first call on it throws.
        for (ConnectivityManager.NetworkCallback registered : shadowOf(manager).getNetworkCallbacks()) {
            if (registered instanceof ConnectivityCallback) {
                callback = (ConnectivityCallback) registered;
            }
        }
        Network wifi = ShadowNetwork.newInstance(7);
        NetworkCapabilities capabilities = ShadowNetworkCapabilities.newInstance();
        shadowOf(capabilities).addTransportType(NetworkCapabilities.TRANSPORT_WIFI);
        shadowOf(manager).setNetworkCapabilities(wifi, capabilities);
        callback.onAvailable(wifi);
        // The dialog reacts on the main looper, so the looper is idled before the dialog is
        // checked.
        ShadowLooper.idleMainLooper();
        Dialog dialog = ((NoConnectionDialog) activity.viewModelLazy.getValue()).dialog;
        assertFalse(dialog.isShowing());

        // The networks are cleared before onLost, so any check of the manager also finds none.
        shadowOf(manager).clearAllNetworks();
        callback.onLost(wifi);
        ShadowLooper.idleMainLooper();
        assertTrue(dialog.isShowing());
        dialog.findViewById(R.id.btn_no_connection_ok).performClick();
        // "android.settings.SETTINGS" is the platform's Settings.ACTION_SETTINGS action, started
        // by the dialog's OK button.
        assertEquals("android.settings.SETTINGS", shadowOf(activity).getNextStartedActivity().getAction());

        // The capabilities are registered again because clearAllNetworks removed them.
        shadowOf(manager).setNetworkCapabilities(wifi, capabilities);
        callback.onAvailable(wifi);
        ShadowLooper.idleMainLooper();
        assertFalse(dialog.isShowing());
    }

    @Test
    public void anAppStartedOfflineShowsTheDialogAtOnce() throws Exception {
        ConnectivityManager manager = (ConnectivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        // Clearing the networks before start makes the first connectivity check during start-up
        // find none.
        shadowOf(manager).clearAllNetworks();
        MainActivity activity = start();
        assertTrue(((NoConnectionDialog) activity.viewModelLazy.getValue()).dialog.isShowing());
    }
}
