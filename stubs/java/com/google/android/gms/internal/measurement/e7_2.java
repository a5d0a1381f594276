// Stands in for a measurement flags group (long-valued flags) under its obfuscated name.
package com.google.android.gms.internal.measurement;

public final class e7_2 {
    public static final MeasurementFlag E = new MeasurementFlag(0L);
    public static final MeasurementFlag o = new MeasurementFlag(0L);
    public static final MeasurementFlag q = new MeasurementFlag(0L);
}
