// Stand-in for Compose runtime's IdentityArraySet under a relocated name.
package app.vectors;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * Items sit in a plain list with no duplicate check, unlike Compose's IdentityArraySet, which
 * holds each object once.
 */
public class VectorSet {
    public final List<Object> values = new ArrayList<>();

    public Iterator iterator() {
        Iterator inner = values.iterator();
        return new VectorIterator() {
            @Override
            public boolean hasNext() {
                return inner.hasNext();
            }

            @Override
            public Object next() {
                return inner.next();
            }
        };
    }
}
