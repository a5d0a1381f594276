// Stand-in for datatransport transport-runtime 3.1.9's SQLiteEventStore clean-up step: drops the events older than
// the given age and gives how many went.
package app.eventstore;

import android.database.sqlite.SQLiteDatabase;

import kotlin.jvm.functions.Function1;

public final class TimeCheckTask implements Function1<Object, Object> {
    public final int kind;
    public final long age;
    public final EventStore store;

    public TimeCheckTask(int kind, long age, EventStore store) {
        this.kind = kind;
        this.age = age;
        this.store = store;
    }

    @Override
    public Object invoke(Object database) {
        // Uses age directly as the cutoff timestamp and records no dropped-event counts, unlike
        // SQLiteEventStore, which subtracts the age from now.
        return ((SQLiteDatabase) database).delete("events", "timestamp_ms < ?", new String[]{String.valueOf(age)});
    }
}
