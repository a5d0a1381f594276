// Stand-in for kotlinx-serialization's StructureKind values under a relocated name; CLASS is the kind that
// ObjectSerializer's descriptor is built with (buildSerialDescriptor refuses StructureKind.CLASS).
package app.descriptors;

import kotlinx.serialization.descriptors.StructureKind;

public final class Kinds {
    public static final Kind CLASS = new Kind(StructureKind.OBJECT.INSTANCE);

    private Kinds() {
    }
}
