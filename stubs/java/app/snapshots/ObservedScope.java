// Stand-in for Compose runtime's SnapshotStateObserver.ObservedScopeMap under a relocated name.
package app.snapshots;

import java.util.HashSet;

import kotlin.jvm.functions.Function1;

public class ObservedScope {
    public final HashSet invalidated = new HashSet();
    public final Function1 onChanged;

    public ObservedScope(Function1 onChanged) {
        this.onChanged = onChanged;
    }
}
