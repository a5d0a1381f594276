// Stands in for the measurement service's single filter result under a relocated name.
package app.analytics;

import com.google.android.gms.internal.measurement.r4_2;

public final class FilterEntry {
    // 0 for an event filter (i1_2), anything else for a property filter (p1_2).
    public final int type;
    public final r4_2 filter;
    public final Boolean flagBit;
    public final Boolean valueBit;
    // Milliseconds; null when not recorded.
    public final Long timestamp;
    public final Long listTimestamp;

    public FilterEntry(int type, r4_2 filter, Boolean flagBit, Boolean valueBit, Long timestamp, Long listTimestamp) {
        this.type = type;
        this.filter = filter;
        this.flagBit = flagBit;
        this.valueBit = valueBit;
        this.timestamp = timestamp;
        this.listTimestamp = listTimestamp;
    }
}
