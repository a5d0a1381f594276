// Stand-in for kotlin.jvm.internal.Reflection.getOrCreateKotlinClass under a relocated name; hands on to kotlin-stdlib.
package app.runtime;

import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KClass;

public final class Reflect {
    private Reflect() {
    }

    public static KClass classOf(Class type) {
        return Reflection.getOrCreateKotlinClass(type);
    }
}
