// Stand-in for Compose foundation's tap delay under a relocated name; the platform's tap timeout.
package app.gestures;

import android.view.ViewConfiguration;

public final class GestureConfig {
    public static final int delay = ViewConfiguration.getTapTimeout();

    private GestureConfig() {
    }
}
