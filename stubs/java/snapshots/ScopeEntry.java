// Stand-in for an entry of Compose runtime's SnapshotStateObserver (the scope being observed and its read handler).
package snapshots;

public class ScopeEntry {
    public Object scope;
    public final Handler handler = new Handler();

    /** Records which states each scope read. */
    public static final class Handler {
        public final java.util.Map<Object, java.util.Set<Object>> reads = new java.util.HashMap<>();

        public void record(Object state, Object scope) {
            reads.computeIfAbsent(scope, key -> new java.util.HashSet<>()).add(state);
        }
    }
}
