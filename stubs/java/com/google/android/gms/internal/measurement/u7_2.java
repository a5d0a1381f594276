// Stands in for the measurement library's holder of the w7_2 flags group under its obfuscated name.
package com.google.android.gms.internal.measurement;

public final class u7_2 {
    public static final u7_2 v = new u7_2();

    public final MeasurementFlag.Holder u = new MeasurementFlag.Holder(new w7_2());

    public static Object a() {
        return v.u.c();
    }

    private u7_2() {}
}
