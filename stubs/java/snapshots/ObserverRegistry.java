// Stand-in for Compose runtime's SnapshotStateObserver (its lock, current entry and disposal) under a relocated name.
package snapshots;

public class ObserverRegistry {
    public final Object lock = new Object();
    public ScopeEntry current;
    public boolean disposed;
}
