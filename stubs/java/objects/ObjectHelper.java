// Stand-in for androidx.core.util.ObjectsCompat under a relocated name; hands on to it.
package objects;

import androidx.core.util.ObjectsCompat;

public final class ObjectHelper {
    private ObjectHelper() {
    }

    public static boolean equal(Object first, Object second) {
        return ObjectsCompat.equals(first, second);
    }
}
