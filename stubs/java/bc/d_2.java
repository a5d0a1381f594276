// Stands in for kotlin.jvm.internal.ClassReference under its obfuscated name.
package bc;

import kotlin.reflect.KClass;

public final class d_2 extends hc.b_2 {
    public d_2(KClass kclass) {
        super(kclass);
    }
}
