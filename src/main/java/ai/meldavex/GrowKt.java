/*
 * Keeps one process-wide MainManager in a static field, which any code can read or replace through
 * the static getter and setter.
 */
package ai.meldavex;

import android.annotation.SuppressLint;

public final class GrowKt {
    @SuppressLint("StaticFieldLeak")
    private static MainManager mainManager;

    public static final MainManager getMainManager() {
        return mainManager;
    }

    public static final void setMainManager(MainManager mainManager) {
        GrowKt.mainManager = mainManager;
    }
}
