// Stand-in for kotlinx-serialization's PolymorphicKind.OPEN under a relocated name.
package app.descriptors;

import kotlinx.serialization.descriptors.PolymorphicKind;

public final class OpenKind extends Kind {
    public static final OpenKind INSTANCE = new OpenKind();

    private OpenKind() {
        super(PolymorphicKind.OPEN.INSTANCE);
    }
}
