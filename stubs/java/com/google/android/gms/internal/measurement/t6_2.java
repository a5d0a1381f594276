// Stands in for the measurement library's holder of the v6_2 flags group under its obfuscated name.
package com.google.android.gms.internal.measurement;

public final class t6_2 {
    public static final t6_2 v = new t6_2();

    public final MeasurementFlag.Holder u = new MeasurementFlag.Holder(new v6_2());

    private t6_2() {}
}
