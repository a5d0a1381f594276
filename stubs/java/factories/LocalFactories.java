// Stand-in for Compose UI's modifierLocalOf under a relocated name.
package factories;

import kotlin.jvm.functions.Function0;
import locals.LocalKey;

public final class LocalFactories {
    private LocalFactories() {
    }

    public static LocalKey localOf(Function0 defaultFactory) {
        return new LocalKey(defaultFactory);
    }
}
