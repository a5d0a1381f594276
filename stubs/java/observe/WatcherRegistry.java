// Stand-in for a registry of permission watchers (a lazily made set) under a relocated name; hands on to Kotlin's lazy.
package observe;

import java.util.HashSet;

import kotlin.Lazy;
import kotlin.LazyKt;

public class WatcherRegistry {
    public final Lazy watchers = LazyKt.lazy(HashSet::new);
}
