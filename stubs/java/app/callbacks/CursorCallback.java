// Stand-in for datatransport transport-runtime 3.1.9's SQLiteEventStore client-metrics reader: collects each log
// source's dropped-event rows into the given map; building the metrics message itself is left to the library.
package app.callbacks;

import android.database.Cursor;

import app.eventstore.DropReason;
import app.eventstore.EventStore;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import kotlin.jvm.functions.Function1;

public final class CursorCallback implements Function1<Object, Object> {
    public final EventStore store;
    public final Map counts;
    public final Object mapper;
    public final int kind;

    public CursorCallback(EventStore store, Map counts, Object mapper, int kind) {
        this.store = store;
        this.counts = counts;
        this.mapper = mapper;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object cursorObject) {
        Cursor cursor = (Cursor) cursorObject;
        while (cursor.moveToNext()) {
            String source = cursor.getString(0);
            List reasons = (List) counts.get(source);
            if (reasons == null) {
                reasons = new ArrayList();
                counts.put(source, reasons);
            }
            reasons.add(new DropReason(cursor.getString(1), cursor.getString(2)));
        }
        return null;
    }
}
