// Stand-in for datatransport transport-runtime 3.1.9's SQLiteEventStore reset of the client metrics: clears the
// dropped-event counts.
package app.eventstore;

import android.database.sqlite.SQLiteDatabase;

import kotlin.jvm.functions.Function1;

public final class FlushTask implements Function1<Object, Object> {
    public final EventStore store;
    public final int kind;

    public FlushTask(EventStore store, int kind) {
        this.store = store;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object database) {
        ((SQLiteDatabase) database).delete("log_event_dropped", null, null);
        return null;
    }
}
