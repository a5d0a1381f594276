// Stand-in for Compose UI's key helpers under a relocated name; hands on to androidx.compose.ui.input.key.
package keys;

import androidx.compose.ui.input.key.Key_androidKt;

public final class KeyHelpers {
    private KeyHelpers() {
    }

    /** Key(nativeKeyCode): the packed Compose key value. */
    public static long keyOf(int nativeKeyCode) {
        return Key_androidKt.Key(nativeKeyCode);
    }
}
