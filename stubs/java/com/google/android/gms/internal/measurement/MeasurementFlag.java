// Stands in for the measurement library's server-set flags: each reads as its default; nothing overrides it here.
package com.google.android.gms.internal.measurement;

public final class MeasurementFlag {
    private final Object defaultValue;

    public MeasurementFlag(Object defaultValue) {
        this.defaultValue = defaultValue;
    }

    public Object b() {
        return defaultValue;
    }

    // Hands out one group's flags holder.
    public static final class Holder {
        private final Object flags;

        public Holder(Object flags) {
            this.flags = flags;
        }

        public Object c() {
            return flags;
        }
    }
}
