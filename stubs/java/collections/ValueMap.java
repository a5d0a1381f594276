// Stand-in for a relocated persistent map type; read as a plain Map.
package collections;

import java.util.Map;

public interface ValueMap extends Map {
}
