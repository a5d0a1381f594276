// Stand-in for Compose foundation's BringIntoViewRequesterImpl under a relocated name.
package app.bringintoview;

import java.util.ArrayList;

public class ScrollRequesterImpl implements ScrollRequester {
    public final Requests requests = new Requests();

    /** The modifiers registered with this requester (j = remove). */
    public static final class Requests extends ArrayList {
        public boolean j(Object element) {
            return remove(element);
        }
    }
}
