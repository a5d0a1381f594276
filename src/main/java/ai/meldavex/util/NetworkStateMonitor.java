/*
 * Tracks whether the device has a usable network and tells registered listeners when that changes.
 * The constructor reads the initial state and registers this object for default-network callbacks.
 * Each onAvailable or onLost only schedules a recheck on the main looper, and the recheck notifies
 * listeners only when the result differs from the cached state. isConnected polls the system
 * directly instead of returning the cache. shutdown unregisters the callback, cancels a pending
 * recheck and forgets the listeners.
 */
package ai.meldavex.util;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;
import android.os.Build;
import android.os.Handler;

import kotlin.jvm.internal.DefaultConstructorMarker;

import java.util.ArrayList;
import java.util.List;

public class NetworkStateMonitor extends ConnectivityManager.NetworkCallback {
    private final Context context;
    private Logger logger;
    private final ConnectivityManager connectivityManager;
    private boolean isConnected;
    /**
     * Guarded by the instance lock through addListener, the recheck and shutdown.
     */
    private final List<Listener> listeners;
    private final Handler handler;
    private final Runnable checkNetworkConnectionRunnable;
    private static final long CHECK_CONNECTION_DELAY = 5000L;
    public static final Companion Companion = new Companion();

    public NetworkStateMonitor(Context context, Logger logger) {
        super();
        this.context = context;
        this.logger = logger;
        this.listeners = new ArrayList<>();
        // Rechecks run on the main thread, whatever thread the system callbacks arrive on.
        this.handler = new Handler(this.context.getMainLooper());
        this.checkNetworkConnectionRunnable = () -> updateNetworkStateAndNotifyListeners();
        // Without a connectivity service the manager stays null: isConnected then reports false,
        // no callbacks are registered, and listeners are never notified.
        Object systemService = this.context.getSystemService("connectivity");
        ConnectivityManager manager;
        if (systemService != null) {
            manager = (ConnectivityManager) systemService;
            this.isConnected = this.isNetworkConnected(manager);
            manager.registerDefaultNetworkCallback(this);
        } else {
            manager = null;
        }

        this.connectivityManager = manager;
    }

    public NetworkStateMonitor(Context context, Logger logger, int mask, DefaultConstructorMarker marker) {
        // Only bit 2 of the mask is used, and it drops the logger; the context is always passed
        // through.
        this(context, (mask & 2) != 0 ? null : logger);
    }

    public final Logger getLogger() {
        return this.logger;
    }

    public final void setLogger(Logger logger) {
        this.logger = logger;
    }

    public final Context getContext() {
        return this.context;
    }

    /**
     * Connected means an active network whose capabilities include one of the listed transport
     * ids, with the later ids queried only on API 26, 27 and 31 and up. No active network, or no
     * capabilities for it, gives false.
     */
    private final boolean isNetworkConnected(ConnectivityManager manager) {
        boolean connected = false;
        Network network = manager.getActiveNetwork();
        if (network != null) {
            NetworkCapabilities capabilities = manager.getNetworkCapabilities(network);
            if (capabilities != null) {
                // Any of the known transports counts as a connection
                if (capabilities.hasTransport(1) || capabilities.hasTransport(0) || capabilities.hasTransport(2) || capabilities.hasTransport(3) || capabilities.hasTransport(4)) {
                    connected = true;
                }

                if (!connected && Build.VERSION.SDK_INT >= 26) {
                    connected = capabilities.hasTransport(5);
                }

                if (!connected && Build.VERSION.SDK_INT >= 27) {
                    connected = capabilities.hasTransport(6);
                }

                if (!connected && Build.VERSION.SDK_INT >= 31) {
                    connected = capabilities.hasTransport(8);
                }
            }
        }

        return connected;
    }

    // Network callbacks are debounced: the state is rechecked after a delay
    private final void scheduleNetworkConnectionChecking() {
        // Removing the pending runnable first collapses a burst of callbacks into one check 5000
        // ms after the last one. Example: onLost at 0 s and onAvailable at 2 s give a single check
        // at 7 s, and if the network was up both before and after, listeners hear nothing.
        this.handler.removeCallbacks(this.checkNetworkConnectionRunnable);
        this.handler.postDelayed(this.checkNetworkConnectionRunnable, CHECK_CONNECTION_DELAY);
    }

    private final synchronized void updateNetworkStateAndNotifyListeners() {
        ConnectivityManager manager = this.connectivityManager;
        if (manager != null) {
            boolean isConnectedNow = isNetworkConnected(manager);
            // Comparing with the cached value means listeners only hear real transitions. The
            // cache is updated before the loop so listeners see the new state, and they run on the
            // main thread while the lock is held.
            if (this.isConnected != isConnectedNow) {
                Logger logger = this.logger;
                if (logger != null) {
                    logger.d("Notifying network state listeners with isConnected=" + isConnectedNow);
                }

                this.isConnected = isConnectedNow;

                for (Listener listener : this.listeners) {
                    listener.onConnectivityChanged(this.isConnected);
                }

            }
        }
    }

    public final synchronized void shutdown() {
        ConnectivityManager manager = this.connectivityManager;
        if (manager != null) {
            // Unregistering stops further system callbacks, and removing the runnable cancels a
            // recheck that is already waiting.
            manager.unregisterNetworkCallback(this);
        }

        this.handler.removeCallbacks(this.checkNetworkConnectionRunnable);
        this.listeners.clear();
        this.logger = null;
    }

    public synchronized boolean isConnected() {
        ConnectivityManager manager = this.connectivityManager;
        // Polls the network on every call; the cached state is left to the debounced check so
        // listeners still hear about changes.
        boolean connected = manager != null ? this.isNetworkConnected(manager) : false;
        Logger logger = this.logger;
        if (logger != null) {
            StringBuilder message = (new StringBuilder()).append("Network is");
            String state = connected ? " " : " not ";
            logger.d(message.append(state).append("connected").toString());
        }

        return connected;
    }

    public final synchronized void addListener(Listener listener) {
        this.listeners.add(listener);
    }

    @Override
    public void onAvailable(Network network) {
        this.scheduleNetworkConnectionChecking();
    }

    @Override
    public void onLost(Network network) {
        this.scheduleNetworkConnectionChecking();
    }

    public static final class Companion {
        private Companion() {
        }
    }

    public interface Listener {
        void onConnectivityChanged(boolean isConnected);
    }
}
