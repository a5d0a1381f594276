// Stands in for the measurement library's proto message base under its obfuscated name: mutable fields, copied by the builder.
package com.google.android.gms.internal.measurement;

public abstract class r4_2 implements Cloneable {
    // Shallow: the list fields are only ever replaced, never changed in place.
    r4_2 copy() {
        try {
            return (r4_2) super.clone();
        } catch (CloneNotSupportedException e) {
            throw new AssertionError(e);
        }
    }
}
