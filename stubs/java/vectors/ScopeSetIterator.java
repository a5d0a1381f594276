// Stand-in for the iterator of Compose runtime's IdentityArraySet under a relocated name.
package vectors;

import java.util.Iterator;

public interface ScopeSetIterator extends Iterator {
}
