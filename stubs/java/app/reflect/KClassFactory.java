// Stand-in for kotlin.jvm.internal.Reflection.getOrCreateKotlinClass under a relocated name; hands on to kotlin-stdlib.
package app.reflect;

import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KClass;

public final class KClassFactory {
    private KClassFactory() {
    }

    public static KClass get(Class type) {
        return Reflection.getOrCreateKotlinClass(type);
    }
}
