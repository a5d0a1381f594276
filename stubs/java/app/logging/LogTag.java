// Stand-in for datatransport transport-runtime 3.1.9's Logging tag of SQLiteEventStore (a type only).
package app.logging;

public final class LogTag {
    public final String name;

    public LogTag(String name) {
        this.name = name;
    }
}
