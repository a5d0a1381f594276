// Stands in for a measurement flags group (a boolean flag) under its obfuscated name.
package com.google.android.gms.internal.measurement;

public final class v6_2 implements u6_2 {
    public static final MeasurementFlag b = new MeasurementFlag(Boolean.FALSE);
}
