// Stand-in for Compose UI's Android composition locals under an obfuscated name (f = LocalView).
package androidx.compose.ui.platform;

import i1.ProvidedLocal;

public final class d0_2 {
    public static final ProvidedLocal f = new ProvidedLocal(() -> {
        throw new IllegalStateException("CompositionLocal LocalView not present");
    });

    private d0_2() {
    }
}
