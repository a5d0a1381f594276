// Stand-in for kotlinx-serialization's buildSerialDescriptor and internal hashCodeImpl under a relocated name; hands on to the real ones.
package app.serialization;

import app.descriptors.ClassDescriptor;
import app.descriptors.Descriptor;
import app.descriptors.Kind;
import kotlin.jvm.functions.Function1;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.descriptors.SerialDescriptorsKt;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptorKt;

public final class Descriptors {
    private Descriptors() {
    }

    /** The builder gets the real ClassSerialDescriptorBuilder. */
    public static ClassDescriptor build(String serialName, Kind kind, Descriptor[] typeParameters, Function1 builder) {
        SerialDescriptor descriptor = SerialDescriptorsKt.buildSerialDescriptor(serialName, kind.kind, unwrap(typeParameters), builder);
        return new ClassDescriptor(descriptor, typeParameters);
    }

    public static Integer hash(ClassDescriptor descriptor, Descriptor[] typeParameters) {
        return PluginGeneratedSerialDescriptorKt.hashCodeImpl(descriptor.descriptor, unwrap(typeParameters));
    }

    private static SerialDescriptor[] unwrap(Descriptor[] descriptors) {
        SerialDescriptor[] real = new SerialDescriptor[descriptors.length];
        for (int i = 0; i < descriptors.length; i++) {
            real[i] = descriptors[i].descriptor;
        }
        return real;
    }
}
