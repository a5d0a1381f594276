// Stand-in for kotlinx-serialization's built (SerialDescriptorImpl / plugin-generated) descriptor with its type parameters.
package app.descriptors;

import kotlinx.serialization.descriptors.SerialDescriptor;

public final class ClassDescriptor extends Descriptor {
    public final Descriptor[] typeParameters;

    public ClassDescriptor(SerialDescriptor descriptor, Descriptor[] typeParameters) {
        super(descriptor);
        this.typeParameters = typeParameters;
    }
}
