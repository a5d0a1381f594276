// Stands in for kotlin.jvm.internal.Reflection under its obfuscated name; hands on to it.
package bc;

import kotlin.jvm.internal.Reflection;

public final class s_2 {
    private s_2() {
    }

    /** getOrCreateKotlinClass */
    public static d_2 a(Class javaClass) {
        return new d_2(Reflection.getOrCreateKotlinClass(javaClass));
    }
}
