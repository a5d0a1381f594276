// Stands in for play-services-stats' WakeLock under a relocated name: a counted hold on a PowerManager wake lock, released on timeout.
package app.wakelock;

import android.os.PowerManager;

public class WakeLockHolder {
    public final Object lock = new Object();
    public final String tag;
    public final PowerManager.WakeLock wakeLock;
    public int count;

    public WakeLockHolder(PowerManager.WakeLock wakeLock, String tag) {
        this.wakeLock = wakeLock;
        this.tag = tag;
    }

    public boolean isHeld() {
        synchronized (lock) {
            return count > 0;
        }
    }

    public void release() {
        synchronized (lock) {
            if (count > 0 && --count == 0 && wakeLock.isHeld()) {
                wakeLock.release();
            }
        }
    }

    // Drops every hold at once.
    public void forceRelease() {
        synchronized (lock) {
            count = 0;
            if (wakeLock.isHeld()) {
                wakeLock.release();
            }
        }
    }
}
