// Stand-in for Kotlin's KTypeProjection.invariant under a relocated name; hands on to kotlin-stdlib.
package projection;

import kotlin.reflect.KType;
import kotlin.reflect.KTypeProjection;

public final class TypeProjection {
    private TypeProjection() {
    }

    public static KTypeProjection invariantOf(KType type) {
        return KTypeProjection.Companion.invariant(type);
    }
}
