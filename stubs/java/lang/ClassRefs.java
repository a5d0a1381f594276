// Stand-in for kotlin.jvm.internal.Reflection.getOrCreateKotlinClass under a relocated name; hands on to kotlin-stdlib.
package lang;

import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KClass;

public final class ClassRefs {
    private ClassRefs() {
    }

    public static KClass classOf(Class type) {
        return Reflection.getOrCreateKotlinClass(type);
    }
}
