// Stands in for a measurement flags group (boolean flags) under its obfuscated name.
package com.google.android.gms.internal.measurement;

public final class w7_2 implements v7_2 {
    public static final MeasurementFlag a = new MeasurementFlag(Boolean.FALSE);
    public static final MeasurementFlag c = new MeasurementFlag(Boolean.FALSE);
}
