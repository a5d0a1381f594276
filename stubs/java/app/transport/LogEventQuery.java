// Stand-in for datatransport transport-runtime 3.1.9's SQLiteEventStore expired-events query: the events past their
// retention, read from the store.
package app.transport;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import app.model.LogEvent;

import java.util.ArrayList;

import kotlin.jvm.functions.Function1;

public final class LogEventQuery implements Function1<Object, Object> {
    public final int kind;

    public LogEventQuery(int kind) {
        this.kind = kind;
    }

    @Override
    public Object invoke(Object database) {
        ArrayList<LogEvent> events = new ArrayList<>();
        try (Cursor cursor = ((SQLiteDatabase) database).rawQuery("SELECT _id, payload FROM events WHERE num_attempts >= ?",
                new String[]{String.valueOf(kind)})) {
            while (cursor.moveToNext()) {
                events.add(new LogEvent(cursor.getLong(0), cursor.getBlob(1)));
            }
        }
        return events;
    }
}
