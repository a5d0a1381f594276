// Stands in for a Compose material comparator under a relocated name; the pending items sort in their natural order.
package app.material;

import java.util.Comparator;

public final class DialogListenerImpl implements Comparator<Object> {
    public final int kind;

    public DialogListenerImpl(int kind) {
        this.kind = kind;
    }

    @Override
    @SuppressWarnings("unchecked")
    public int compare(Object first, Object second) {
        return ((Comparable<Object>) first).compareTo(second);
    }
}
