// Stand-in for Compose UI's SemanticsConfiguration under a relocated name: the properties set on a node.
package semantics;

import java.util.LinkedHashMap;
import java.util.Map;

public class SemanticsConfig implements SemanticsReceiver {
    public final Map<SemanticsKey, Object> values = new LinkedHashMap<>();

    @Override
    public void set(SemanticsKey key, Object value) {
        values.put(key, value);
    }
}
