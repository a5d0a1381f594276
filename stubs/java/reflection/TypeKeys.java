// Stand-in for kotlin.jvm.internal.Reflection.getOrCreateKotlinClass under a relocated name; hands on to kotlin-stdlib.
package reflection;

import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KClass;

public final class TypeKeys {
    private TypeKeys() {
    }

    public static KClass of(Class type) {
        return Reflection.getOrCreateKotlinClass(type);
    }
}
