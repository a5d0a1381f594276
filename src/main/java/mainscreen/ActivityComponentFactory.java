/*
 * One Function0 class builds any of three main-activity parts, chosen by the int given at
 * construction. Every invoke makes a new object, so each lazy holder that keeps one instance gets
 * its own part.
 */
package mainscreen;

import app.dialog.NoConnectionDialog;

import com.mivario.pcrichard.MainActivity;

import kotlin.jvm.functions.Function0;

import localconfig.ConfigLoader;
import perf.PerformanceMonitorImpl;

/**
 * Builds the main activity's lazily made parts by kind: 0 the local config reader, 1 the performance
 * monitor, anything else the no-connection dialog holder.
 */
public final class ActivityComponentFactory implements Function0<Object> {
    public final MainActivity activity;
    public final int kind;

    public ActivityComponentFactory(MainActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public Object invoke() {
        // Example: kind 0 gives a ConfigLoader over the activity; kind 2 or any other unmatched
        // value, negatives included, falls through to the dialog.
        switch (kind) {
            case 0:
                return new ConfigLoader(activity);
            case 1:
                // Only the config loader uses the activity.
                return new PerformanceMonitorImpl();
            default:
                return new NoConnectionDialog();
        }
    }
}
