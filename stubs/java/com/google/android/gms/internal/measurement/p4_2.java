// Stands in for the measurement library's proto builder under its obfuscated name.
package com.google.android.gms.internal.measurement;

public final class p4_2 {
    // The message being filled.
    public r4_2 v;
    // True once a() has handed v out: d() must copy it before the next change.
    public boolean w;

    public p4_2(r4_2 message) {
        this.v = message;
    }

    public void d() {
        v = v.copy();
    }

    public r4_2 a() {
        w = true;
        return v;
    }
}
