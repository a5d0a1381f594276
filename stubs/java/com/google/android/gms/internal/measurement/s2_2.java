// Stands in for the measurement library's per-filter timestamp list proto under its obfuscated name.
package com.google.android.gms.internal.measurement;

import java.util.ArrayList;
import java.util.List;

public final class s2_2 extends r4_2 {
    public int index;
    public List<Long> timestamps = new ArrayList<>();

    public static p4_2 s() {
        return new p4_2(new s2_2());
    }

    public static void u(s2_2 message, int index) {
        message.index = index;
    }

    public static void v(s2_2 message, List<Long> timestamps) {
        message.timestamps = new ArrayList<>(timestamps);
    }
}
