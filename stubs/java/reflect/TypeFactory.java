// Stand-in for kotlin.jvm.internal.Reflection's typeOf helpers under a relocated name; hands on to kotlin-stdlib.
package reflect;

import java.util.List;

import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KType;
import kotlin.reflect.KTypeProjection;

public final class TypeFactory {
    private TypeFactory() {
    }

    public static KType classType(Class type) {
        return Reflection.typeOf(type);
    }

    public static KType listType(KTypeProjection element) {
        return Reflection.typeOf(List.class, element);
    }

    public static KType mutableType(KType type) {
        return Reflection.mutableCollectionType(type);
    }
}
