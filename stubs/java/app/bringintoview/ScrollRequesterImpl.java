// Stand-in for Compose foundation's BringIntoViewRequesterImpl under a relocated name.
package app.bringintoview;

import java.util.ArrayList;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

public class ScrollRequesterImpl implements ScrollRequester {
    public final Requests requests = new Requests();

    /** Asks the registered modifiers to bring the area into view; the stand-in scrolls nothing. */
    public Object scrollRectsIntoView(Object rect, Continuation continuation) {
        return Unit.INSTANCE;
    }

    /** The modifiers registered with this requester (j = remove). */
    public static final class Requests extends ArrayList {
        public boolean j(Object element) {
            return remove(element);
        }
    }
}
