/*
 * Immutable record of one earlier sample of a pointer: the event time in uptime milliseconds and a
 * packed position, which toString renders through OffsetOps.describe.
 */
package app.state;

import x1.OffsetOps;

public final class HistoricalChange {
    public final long uptimeMillis;
    public final long position;

    public HistoricalChange(long uptimeMillis, long position) {
        this.uptimeMillis = uptimeMillis;
        this.position = position;
    }

    public final String toString() {
        return "HistoricalChange(uptimeMillis=" + this.uptimeMillis + ", position=" + OffsetOps.describe(this.position) + ')';
    }
}
