// Stand-in for Compose's suspending pointer-input handler (its pending awaiter), under a relocated name.
package pointer;

import tasks.PendingResult;

public class PointerHandler {
    public PendingResult pendingResult;
}
