// Stand-in for the iterator of Compose runtime's IdentityArraySet under a relocated name.
package app.vectors;

import java.util.Iterator;

public interface VectorIterator extends Iterator {
}
