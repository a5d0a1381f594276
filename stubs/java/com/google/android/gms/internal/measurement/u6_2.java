// Stands in for a measurement flags-group interface under its obfuscated name.
package com.google.android.gms.internal.measurement;

public interface u6_2 {
}
