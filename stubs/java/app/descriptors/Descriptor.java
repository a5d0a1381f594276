// Stand-in for kotlinx-serialization's SerialDescriptor under a relocated name; holds the real descriptor.
package app.descriptors;

import kotlinx.serialization.descriptors.SerialDescriptor;

public class Descriptor {
    public final SerialDescriptor descriptor;

    public Descriptor(SerialDescriptor descriptor) {
        this.descriptor = descriptor;
    }
}
