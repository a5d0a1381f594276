// Stand-in for datatransport transport-runtime 3.1.9's SQLiteEventStore reason mapper (an int-keyed lambda, relocated).
package app.core;

public final class Counter {
    public final int kind;

    public Counter(int kind) {
        this.kind = kind;
    }
}
