// Stand-in for a Compose modifier predicate singleton under an obfuscated name.
package app.timeout;

import kotlin.jvm.functions.Function1;

public final class i0_2 implements Function1 {
    /** The predicate that accepts every element. */
    public static final i0_2 F = new i0_2();

    @Override
    public Object invoke(Object element) {
        return Boolean.TRUE;
    }
}
