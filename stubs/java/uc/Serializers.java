// Stand-in for kotlinx.serialization's serializer(module, type) under a relocated name; hands on to kotlinx-serialization.
package uc;

import kotlin.reflect.KType;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.SerializersKt;
import kotlinx.serialization.modules.SerializersModule;

public final class Serializers {
    private Serializers() {
    }

    public static KSerializer lookup(SerializersModule module, KType type) {
        return SerializersKt.serializer(module, type);
    }
}
