// Stand-in for Compose UI's key helpers under a relocated name; hands on to androidx.compose.ui.input.key.
package keys;

import androidx.compose.ui.input.key.Key_androidKt;
import kotlin.jvm.functions.Function1;

public final class KeyHelpers {
    private KeyHelpers() {
    }

    /** Key(nativeKeyCode): the packed Compose key value. */
    public static long keyOf(int nativeKeyCode) {
        return Key_androidKt.Key(nativeKeyCode);
    }

    // small: Modifier.Element.all(predicate), the predicate asked about the element itself.
    public static boolean allMatch(Object element, Function1 predicate) {
        return (Boolean) predicate.invoke(element);
    }
}
