// Stand-in for Compose UI helpers under an obfuscated name (f0 = modifierLocalOf).
package uc;

import j2.d_2;

public final class j_2 {
    private j_2() {
    }

    public static d_2 f0(Object defaultFactory) {
        return new d_2(defaultFactory);
    }
}
