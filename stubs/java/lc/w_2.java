// Stand-in for Compose UI's composed-modifier helpers under an obfuscated name (g0 = materialize).
package lc;

import t1.j_2;

public abstract class w_2 {
    /** Composed modifiers are plain elements in these stand-ins, so materializing returns the modifier itself. */
    public static j_2 g0(i1.f_2 composer, j_2 modifier) {
        return modifier;
    }
}
