// Stand-in for kotlinx-serialization's SerialKind under a relocated name; holds the real kind.
package app.descriptors;

import kotlinx.serialization.descriptors.SerialKind;

public class Kind {
    public final SerialKind kind;

    public Kind(SerialKind kind) {
        this.kind = kind;
    }
}
