/*
 * Tracks which Wi-Fi or cellular networks are up and publishes whether any are as a Boolean state
 * flow. The constructor first registers this callback for networks with the internet capability,
 * then seeds the flow from the checker's scan. onAvailable adds qualifying networks to
 * activeNetworks and onLost removes them. Both then call updateConnectionState, which compares the
 * set's emptiness with the connected flag shared with ConnectivityChecker. Only on a change does
 * it update that flag and the flow.
 */
package app.core;

import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;
import android.net.NetworkRequest;

import diagnostics.DebugLog;
import logging.LogHolder;

import java.util.HashSet;
import java.util.concurrent.atomic.AtomicBoolean;

import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowKt;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

public final class ConnectivityCallback extends ConnectivityManager.NetworkCallback {
    public final ConnectivityChecker checker;
    /**
     * Networks currently up with Wi-Fi or cellular transport; whether this set is empty is the
     * connection state.
     */
    public final HashSet activeNetworks;
    public final MutableStateFlow connectionStateFlow;
    public final Flow connectionStateSharedFlow;


    public ConnectivityCallback(ConnectivityChecker checker) {
        this.checker = checker;
        this.activeNetworks = new HashSet();

        // The null start value is replaced in this constructor by the initial scan.
        MutableStateFlow flow = StateFlowKt.MutableStateFlow(null);
        this.connectionStateFlow = flow;

        // Flow that subscribers observe: the read-only state flow above without its initial null,
        // as collectors take each value as a Boolean.
        this.connectionStateSharedFlow = FlowKt.filterNotNull(FlowKt.asStateFlow(flow));

        // 网络监听初始化
        NetworkRequest request = new NetworkRequest.Builder()
                .addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
                .build();

        // 安全调用connectivityManager
        ConnectivityManager cm = checker.connectivityManager;
        // Without a ConnectivityManager no callbacks arrive, and the flow keeps the value from the
        // initial scan.
        if (cm != null) {
            cm.registerNetworkCallback(request, this);
        }

        // 初始同步网络状态
        boolean initialState = checker.hasActiveNetwork();
        // This seed does not touch checker.connected. The first updateConnectionState therefore
        // compares against the value the checker captured when it was built.
        connectionStateFlow.setValue(initialState);
    }

    public final void updateConnectionState() {
        AtomicBoolean connected = checker.connected;
        // Example: the first network arrives and the set grows to 1, so isConnected is true. If
        // connected was false, both it and the flow change. A second network leaves both
        // unchanged.
        boolean isConnected = !activeNetworks.isEmpty();

        // 值变化时更新状态
        if (isConnected != connected.get()) {
            connected.set(isConnected);

            connectionStateFlow.setValue(Boolean.valueOf(isConnected));
        }
    }

    // 网络可用回调
    @Override
    public final void onAvailable(Network network) {
        com.google.gson.internal.bind.a_2.H(network, "network");
        network.toString();
        Object[] args = new Object[0];
        LogHolder.logger.getClass();
        DebugLog.debug(args);

        ConnectivityManager cm = checker.connectivityManager;

        if (cm != null) {
            NetworkCapabilities caps = cm.getNetworkCapabilities(network);

            if (caps != null) {
                boolean isValid = false;

                if (caps.hasTransport(NetworkCapabilities.TRANSPORT_WIFI)) {
                    isValid = true;
                } else if (caps.hasTransport(0)) { // TRANSPORT_CELLULAR = 0
                    isValid = true;
                }

                // Networks with neither transport are not tracked, but updateConnectionState still
                // runs below.
                if (isValid) {
                    activeNetworks.add(network);
                }
            }
        }

        updateConnectionState();
    }

    // 网络丢失回调
    @Override
    public final void onLost(Network network) {
        com.google.gson.internal.bind.a_2.H(network, "network");
        network.toString();
        Object[] args = new Object[0];
        LogHolder.logger.getClass();
        DebugLog.debug(args);

        // Removing a network that was never added changes nothing; the state flips only when the
        // set becomes empty.
        activeNetworks.remove(network);
        updateConnectionState();
    }
}
