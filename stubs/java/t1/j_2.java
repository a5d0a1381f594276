// Stand-in for Compose UI's Modifier.Element under an obfuscated name (c = foldIn, d = foldOut, r = then, w = all).
package t1;

import ac.e_2;

public interface j_2 {
    Object c(Object initial, e_2 operation);

    Object d(Object initial, e_2 operation);

    j_2 r(j_2 other);

    boolean w();
}
