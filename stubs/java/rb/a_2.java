// Stand-in for Compose runtime helpers under an obfuscated name (mutableStateOf); hands on to compose-runtime.
package rb;

import androidx.compose.runtime.SnapshotStateKt;

import i1.b1_2;

public final class a_2 {
    private a_2() {
    }

    /** mutableStateOf(value) with structural equality. */
    public static b1_2 m0(Object value) {
        return new b1_2(SnapshotStateKt.mutableStateOf(value, SnapshotStateKt.structuralEqualityPolicy()));
    }

    /** Updater.set; the stand-in composers keep no current node, so there is nothing to apply it to. */
    public static void u0(i1.f_2 composer, Object value, kotlin.jvm.functions.Function2 setter) {
    }
}
