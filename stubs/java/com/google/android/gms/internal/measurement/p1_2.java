// Stands in for the measurement library's property filter proto under its obfuscated name.
package com.google.android.gms.internal.measurement;

public final class p1_2 extends r4_2 {
    private final int id;

    public p1_2(int id) {
        this.id = id;
    }

    public int o() {
        return id;
    }
}
