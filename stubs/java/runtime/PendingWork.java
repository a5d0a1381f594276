// Stand-in for Compose's Latch under a relocated name: a lock, the continuations waiting on it, and release, which resumes them.
package runtime;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

public final class PendingWork {
    public final Object lock = new Object();
    public List waiters = new ArrayList();

    /** Opens the latch: every waiting continuation resumes, outside the lock. */
    public void release() {
        List resumed;
        synchronized (lock) {
            // No open flag is kept, so later waiters still block; Compose's Latch lets them
            // straight through.
            resumed = waiters;
            waiters = new ArrayList();
        }
        for (Object waiter : resumed) {
            ((Continuation) waiter).resumeWith(Unit.INSTANCE);
        }
    }
}
