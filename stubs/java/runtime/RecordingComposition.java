// Stands in for Compose runtime's CompositionImpl read recording under a relocated name: the state objects read while composing.
package runtime;

import java.util.LinkedHashSet;
import java.util.Set;

public class RecordingComposition {
    public final Set<Object> observedReads = new LinkedHashSet<>();

    public void record(Object value) {
        observedReads.add(value);
    }
}
