// Stands in for androidx concurrent-futures' ResolvableFuture (relocated name): a future set from a Callable's result.
package concurrent;

import futures.ResultFuture;

public final class TaskFuture extends ResultFuture {
    public static final int MODE = 0;
}
