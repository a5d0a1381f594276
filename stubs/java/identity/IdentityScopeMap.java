// Stand-in for Compose runtime's IdentityScopeMap under a relocated name: values, found by identity, and the scopes
// that read each.
package identity;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import vectors.ScopeSetIterator;

public class IdentityScopeMap {
    public final List<Object> values = new ArrayList<>();
    public final List<ScopeSet> scopeSets = new ArrayList<>();

    /** The index of the value, or -1. */
    public int find(Object value) {
        for (int index = 0; index < values.size(); index++) {
            if (values.get(index) == value) {
                return index;
            }
        }
        return -1;
    }

    public ScopeSet scopeSetAt(int index) {
        return scopeSets.get(index);
    }

    public static final class ScopeSet implements Iterable {
        public final List<Object> scopes = new ArrayList<>();

        @Override
        public Iterator iterator() {
            Iterator inner = scopes.iterator();
            return new ScopeSetIterator() {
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
}
