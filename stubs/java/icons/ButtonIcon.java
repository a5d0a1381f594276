// Stand-in for Kotlin's TypeIntrinsics (function arity check before a cast) under a relocated name; hands on to kotlin-stdlib.
package icons;

import kotlin.jvm.internal.TypeIntrinsics;

public final class ButtonIcon {
    private ButtonIcon() {
    }

    public static Object checkArity(int arity, Object function) {
        return TypeIntrinsics.beforeCheckcastToFunctionOfArity(function, arity);
    }
}
