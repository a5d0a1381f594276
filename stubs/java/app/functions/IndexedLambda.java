// Stand-in for kotlinx-serialization's descriptor builder lambdas (merged, chosen by index); builds through the real ClassSerialDescriptorBuilder.
package app.functions;

import app.encoding.ElementSerializer;
import app.serializers.PolymorphicSerializer;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.StringCompanionObject;
import kotlinx.serialization.builtins.BuiltinSerializersKt;
import kotlinx.serialization.descriptors.ClassSerialDescriptorBuilder;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.descriptors.SerialDescriptorsKt;
import kotlinx.serialization.descriptors.SerialKind;

/**
 * Runs one of two descriptor builders chosen by index, where the library keeps each as its own
 * lambda; an index other than 3 or 5 throws IllegalArgumentException.
 */
public final class IndexedLambda implements Function1 {
    public final int index;
    public final Object target;

    public IndexedLambda(int index, Object target) {
        this.index = index;
        this.target = target;
    }

    @Override
    public Object invoke(Object p0) {
        ClassSerialDescriptorBuilder builder = (ClassSerialDescriptorBuilder) p0;
        switch (index) {
            case 3: {
                // A polymorphic value is written as its type name and a contextual value.
                PolymorphicSerializer serializer = (PolymorphicSerializer) target;
                SerialDescriptor type = BuiltinSerializersKt.serializer(StringCompanionObject.INSTANCE).getDescriptor();
                builder.element("type", type, CollectionsKt.emptyList(), false);
                SerialDescriptor value = SerialDescriptorsKt.buildSerialDescriptor(
                        "kotlinx.serialization.Polymorphic<" + serializer.context.getSimpleName() + ">",
                        SerialKind.CONTEXTUAL.INSTANCE, new SerialDescriptor[0], it -> Unit.INSTANCE);
                builder.element("value", value, CollectionsKt.emptyList(), false);
                return Unit.INSTANCE;
            }
            case 5:
                // An object's descriptor carries only the object's annotations.
                builder.setAnnotations(((ElementSerializer) target).annotations);
                return Unit.INSTANCE;
            default:
                throw new IllegalArgumentException("No builder " + index);
        }
    }
}
