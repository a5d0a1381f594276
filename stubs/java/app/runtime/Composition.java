// Stands in for Compose runtime's CompositionImpl under a relocated name: it keeps the scopes asked to recompose and the values read, and composes nothing.
package app.runtime;

import java.util.LinkedHashSet;
import java.util.Set;

public class Composition implements CompositionHandle {
    public final Set<RecomposeScope> invalidations = new LinkedHashSet<>();
    public final Set<Object> observedReads = new LinkedHashSet<>();

    public void invalidate(RecomposeScope scope, Object instance) {
        // Ignores instance and returns no InvalidationResult, unlike Compose's
        // CompositionImpl.invalidate.
        invalidations.add(scope);
    }

    public void recordRead(Object value) {
        observedReads.add(value);
    }
}
