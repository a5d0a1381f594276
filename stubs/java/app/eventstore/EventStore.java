// Stand-in for datatransport transport-runtime 3.1.9's SQLiteEventStore: its database, clock and timing, and the
// transaction and cursor helpers the store's tasks run through.
package app.eventstore;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import app.logging.LogTag;

import kotlin.jvm.functions.Function1;

public class EventStore implements StoreBase, StoreHolder {
    public static final LogTag TAG = new LogTag("SQLiteEventStore");

    public final SQLiteOpenHelper helper;
    /** The store's wall clock (an app.time.Clock). */
    public final Object clock;
    public final Timing timing = new Timing();

    public EventStore(SQLiteOpenHelper helper, Object clock) {
        this.helper = helper;
        this.clock = clock;
    }

    public static final class Timing {
        public long startMillis;
    }

    public SQLiteDatabase openDatabase() {
        // Opens the database once; SQLiteEventStore instead retries while the database is locked,
        // up to its schema timeout, before failing.
        return helper.getWritableDatabase();
    }

    // Runs the task on the database in one transaction, committed only when the task returns.
    public Object query(Object task) {
        SQLiteDatabase database = openDatabase();
        database.beginTransaction();
        try {
            Object result = ((Function1) task).invoke(database);
            database.setTransactionSuccessful();
            return result;
        } finally {
            database.endTransaction();
        }
    }

    public static Object readCursor(Cursor cursor, Object reader) {
        try {
            return ((Function1) reader).invoke(cursor);
        } finally {
            cursor.close();
        }
    }
}
