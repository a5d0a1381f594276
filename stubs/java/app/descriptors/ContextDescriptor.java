// Stand-in for kotlinx-serialization's internal ContextDescriptor (descriptor.withContext(kClass)); hands on to the real one.
package app.descriptors;

import kotlin.reflect.KClass;
import kotlinx.serialization.descriptors.ContextAwareKt;

public final class ContextDescriptor extends Descriptor {
    public ContextDescriptor(ClassDescriptor original, KClass context) {
        super(ContextAwareKt.withContext(original.descriptor, context));
    }
}
