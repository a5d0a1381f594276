/*
 * Answers whether any Wi-Fi or cellular network is present by scanning every network the system
 * ConnectivityManager reports. The manager is looked up once. If the service is missing or is not
 * a ConnectivityManager, the field is null and every scan returns false. connected starts from a
 * scan at construction and is later maintained by ConnectivityCallback, which also uses the
 * manager held here.
 */
package app.core;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;

import collection.ArrayLists;
import kotlinx.coroutines.Job;

import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

public final class ConnectivityChecker {
    // The job collecting connectivity changes, started by MainActivityBase.onStart.
    public Job listener;
    public final ConnectivityManager connectivityManager;
    public final AtomicBoolean connected;
    public ConnectivityCallback callback;

    public ConnectivityChecker(Context context) {
        Object systemService = context.getSystemService("connectivity");
        this.connectivityManager = systemService instanceof ConnectivityManager ? (ConnectivityManager) systemService : null;
        // hasActiveNetwork must run after connectivityManager is assigned, because it reads that
        // field.
        this.connected = new AtomicBoolean(hasActiveNetwork());
    }

    // 检查是否有可用网络
    public final boolean hasActiveNetwork() {
        ConnectivityManager connectivityManager = this.connectivityManager;
        boolean hasNetwork = false;
        if (connectivityManager != null) {
            Network[] allNetworks = connectivityManager.getAllNetworks();
            com.google.gson.internal.bind.a_2.G(allNetworks, "allNetworks");

            // 只统计 Wi-Fi(1) 或蜂窝网络(0)
            List list = ArrayLists.asList(allNetworks);
            for (Object item : list) {
                NetworkCapabilities networkCapabilities = connectivityManager.getNetworkCapabilities((Network) item);
                // A network whose capabilities come back null is skipped. The loop stops at the
                // first match, so network order does not change the result.
                if (networkCapabilities != null && (
                        networkCapabilities.hasTransport(0x1) ||
                        networkCapabilities.hasTransport(0x0)
                )) {
                    hasNetwork = true;
                    break;
                }
            }
        }

        return hasNetwork;
    }
}
