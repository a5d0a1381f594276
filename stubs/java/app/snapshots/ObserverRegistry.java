// Stand-in for Compose runtime's SnapshotStateObserver (its scope maps) under a relocated name.
package app.snapshots;

import app.vectors.MutableVector;

public class ObserverRegistry {
    public final MutableVector scopes = new MutableVector();
}
