// Stands in for the measurement library's holder of the e7_2 flags group under its obfuscated name.
package com.google.android.gms.internal.measurement;

public final class c7_2 {
    public static final MeasurementFlag.Holder v = new MeasurementFlag.Holder(new e7_2());

    private c7_2() {}
}
