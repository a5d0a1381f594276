// Stands in for firebase-perf's device cache of settings (not served) under a relocated name.
package perf;

import android.content.SharedPreferences;

public final class PerfPreferences {
    public SharedPreferences preferences;
}
