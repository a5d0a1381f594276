// Stand-in for Compose UI's focus modifier locals under a relocated name (the enclosing focus node).
package focus;

import locals.LocalKey;

public final class FocusLocals {
    public static final LocalKey parentFocusLocal = new LocalKey(DefaultFactory.INSTANCE);

    private FocusLocals() {
    }
}
