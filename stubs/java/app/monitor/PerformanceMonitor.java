// Stand-in for firebase-perf's FirebasePerformance (not served) under a relocated name: keeps what its factory hands it.
package app.monitor;

import app.config.AppHandle;
import app.dialog.BrowserDialogFragment;
import app.provide.ValueProvider;
import app.session.SessionTracker;

import com.google.firebase.perf.config.RemoteConfigManager;
import com.google.firebase.perf.session.gauges.GaugeManager;

/**
 * Only keeps what it is handed; FirebasePerformance's constructor also uses these to set up its
 * configuration and transport.
 */
public final class PerformanceMonitor {
    public final AppHandle app;
    public final ValueProvider remoteConfig;
    public final BrowserDialogFragment installations;
    public final ValueProvider transport;
    public final RemoteConfigManager configManager;
    public final SessionTracker sessions;
    public final GaugeManager gauges;

    public PerformanceMonitor(AppHandle app, ValueProvider remoteConfig, BrowserDialogFragment installations,
            ValueProvider transport, RemoteConfigManager configManager, SessionTracker sessions, GaugeManager gauges) {
        this.app = app;
        this.remoteConfig = remoteConfig;
        this.installations = installations;
        this.transport = transport;
        this.configManager = configManager;
        this.sessions = sessions;
        this.gauges = gauges;
    }
}
