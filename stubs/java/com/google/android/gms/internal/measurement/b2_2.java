// Stands in for the measurement library's per-filter timestamp proto under its obfuscated name.
package com.google.android.gms.internal.measurement;

public final class b2_2 extends r4_2 {
    public int index;
    public long timestamp;

    public static p4_2 r() {
        return new p4_2(new b2_2());
    }

    public static void t(b2_2 message, int index) {
        message.index = index;
    }

    public static void u(b2_2 message, long timestamp) {
        message.timestamp = timestamp;
    }
}
