// Stand-in for Compose's AwaitPointerEventScope under a relocated name.
package app.state;

import androidx.compose.ui.input.pointer.PointerEventPass;

import java.util.List;

public interface StateSource {
    Event awaitEvent(PointerEventPass pass);

    Host getHost();

    /** A pointer event: its type code and the pointer changes. */
    final class Event {
        public final int type;
        public final List changes;

        public Event(int type, List changes) {
            this.type = type;
            this.changes = changes;
        }
    }

    /** The node that receives the events; size is a packed IntSize. */
    final class Host {
        public final long size;

        public Host(long size) {
            this.size = size;
        }
    }
}
