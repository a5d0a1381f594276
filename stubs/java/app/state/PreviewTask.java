// Stand-in for Compose's PointerEvent under a relocated name: the pointer changes of one event.
package app.state;

import java.util.List;

public final class PreviewTask {
    public final List changes;

    public PreviewTask(List changes) {
        this.changes = changes;
    }
}
