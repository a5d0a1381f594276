// Stands in for Compose runtime's IdentityArraySet under a relocated name: the values read during a composition, each kept once.
package collections;

import java.util.ArrayList;

public class ItemList extends ArrayList<Object> {
    @Override
    public boolean add(Object value) {
        // This finds duplicates by a linear identity scan and keeps insertion order. Compose's
        // IdentityArraySet keeps its values sorted by identity hash code.
        for (Object item : this) {
            if (item == value) {
                return false;
            }
        }
        return super.add(value);
    }
}
