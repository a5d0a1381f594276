// Stand-in for kotlinx-serialization's PolymorphicSerializer (its base class) under a relocated name.
package app.serializers;

import kotlin.reflect.KClass;

public final class PolymorphicSerializer {
    public final KClass context;

    public PolymorphicSerializer(KClass context) {
        this.context = context;
    }
}
