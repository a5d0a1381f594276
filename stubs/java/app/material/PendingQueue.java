// Stands in for a Compose material holder of pending items under a relocated name: its owner, the items and the scope to recompose.
package app.material;

import java.util.ArrayList;

import app.runtime.ScopeHandle;

public class PendingQueue {
    public Object owner;
    public final ArrayList items = new ArrayList();
    public ScopeHandle scope;
}
