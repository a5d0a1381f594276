/*
 * Drives ConnectivityCallback directly with Robolectric's ConnectivityManager shadow and reads its
 * connectionStateSharedFlow after each event. The flow holds false with no networks, true after a
 * Wi-Fi network is announced, and false again after that network is lost.
 */
package app.core;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.flow.FlowKt;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowNetwork;
import org.robolectric.shadows.ShadowNetworkCapabilities;

/** The connectivity state the app watches follows Wi-Fi networks as they come and go. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ConnectivityCallbackTest {

    /**
     * first returns at once only because the flow already holds a latest state; on a flow without
     * one, this call would block the test.
     */
    private static Object observed(ConnectivityCallback callback) throws InterruptedException {
        return BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE,
                (scope, continuation) -> FlowKt.first(callback.connectionStateSharedFlow, continuation));
    }

    @Test
    public void aWifiNetworkThatComesAndGoesIsObservedAsConnectedThenDisconnected() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // Clearing the shadow's networks makes the starting state disconnected, whatever network
        // Robolectric provides by default.
        shadowOf(manager).clearAllNetworks();
        ConnectivityCallback callback = new ConnectivityCallback(new ConnectivityChecker(context));
        assertEquals(Boolean.FALSE, observed(callback));

        Network wifi = ShadowNetwork.newInstance(7);
        NetworkCapabilities capabilities = ShadowNetworkCapabilities.newInstance();
        shadowOf(capabilities).addTransportType(NetworkCapabilities.TRANSPORT_WIFI);
        // The capabilities are registered before onAvailable, so any lookup of this network
        // through the manager finds Wi-Fi transport.
        shadowOf(manager).setNetworkCapabilities(wifi, capabilities);
        callback.onAvailable(wifi);
        assertEquals(Boolean.TRUE, observed(callback));

        callback.onLost(wifi);
        assertEquals(Boolean.FALSE, observed(callback));
    }
}
