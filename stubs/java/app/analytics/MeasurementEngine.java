// Stands in for the measurement service engine under a relocated name: keeps apps and consent in memory; nothing is uploaded.
package app.analytics;

import android.util.Log;

import java.util.HashMap;
import java.util.Map;

public final class MeasurementEngine {
    private final Map<String, AppMetadata> apps = new HashMap<>();
    private final Map<String, ConsentSettings> consents = new HashMap<>();
    private final Scheduler scheduler = new Scheduler();
    private final EngineLogger logger = new EngineLogger();
    private boolean started;

    /**
     * Starting does no work here beyond setting the flag; until this is called, checkReady throws
     * IllegalStateException.
     */
    public synchronized void ensureStarted() {
        started = true;
    }

    public synchronized void checkReady() {
        if (!started) {
            throw new IllegalStateException("Measurement engine not started");
        }
    }

    public Scheduler scheduler() {
        return scheduler;
    }

    public EngineLogger logger() {
        return logger;
    }

    public synchronized void updateApp(AppMetadata app) {
        apps.put(app.packageName, app);
    }

    public synchronized void refreshApp(AppMetadata app) {
        apps.put(app.packageName, app);
    }

    public synchronized void resetApp(AppMetadata app) {
        apps.remove(app.packageName);
    }

    public synchronized ConsentSettings getConsent(String packageName) {
        ConsentSettings consent = consents.get(packageName);
        return consent != null ? consent : new ConsentSettings(null, null);
    }

    public synchronized void setConsent(String packageName, ConsentSettings consent) {
        consents.put(packageName, consent);
    }

    public static final class Scheduler {
        // The stand-in runs no worker thread of its own, so any thread will do.
        public void checkOnWorkerThread() {}
    }

    public static final class EngineLogger {
        public final Channel verbose = new Channel();
    }

    public static final class Channel {
        public void log(Object first, Object second, String message) {
            Log.v("Measurement", message + ": " + first + ", " + second);
        }
    }
}
