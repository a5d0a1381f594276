// Stand-in for Compose runtime's MutableVector under a relocated name.
package vectors;

import java.util.ArrayList;

public class ElementVector extends ArrayList {
}
