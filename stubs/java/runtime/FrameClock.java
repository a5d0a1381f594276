// Stand-in for Compose's BroadcastFrameClock internals under a relocated name: the lock and the list of frame awaiters.
package runtime;

import java.util.ArrayList;
import java.util.List;

public final class FrameClock {
    public final Object lock = new Object();
    public List awaiters = new ArrayList();
}
