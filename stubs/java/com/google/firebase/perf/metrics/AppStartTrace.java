// Stands in for firebase-perf's AppStartTrace (not served) under its obfuscated field names.
package com.google.firebase.perf.metrics;

import timing.Timer;

public final class AppStartTrace {
    // When the app's first activity was created; null until then.
    public Timer z;
    // Set when the app started in the background, before any activity.
    public boolean C;
}
