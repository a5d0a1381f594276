// Stand-in for Compose runtime's SnapshotStateObserver.ObservedScopeMap under a relocated name.
package snapshots;

import identity.IdentityScopeMap;

import java.util.HashSet;

public class ObservedScopeMap {
    public final HashSet invalidated = new HashSet();
    public final IdentityScopeMap scopeMap = new IdentityScopeMap();
}
