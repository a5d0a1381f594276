// Stands in for the measurement library's event filter proto under its obfuscated name.
package com.google.android.gms.internal.measurement;

public final class i1_2 extends r4_2 {
    private final int id;
    private final boolean separateTimestamps;

    public i1_2(int id, boolean separateTimestamps) {
        this.id = id;
        this.separateTimestamps = separateTimestamps;
    }

    public int o() {
        return id;
    }

    public boolean t() {
        return separateTimestamps;
    }
}
