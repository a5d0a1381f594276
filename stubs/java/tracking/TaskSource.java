// Stands in for the Play-services client's record of pending task results under a relocated name.
package tracking;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

public final class TaskSource {
    // Each pending task with whether its call succeeded.
    public final Map<Object, Boolean> pendingResults = Collections.synchronizedMap(new HashMap<>());
}
