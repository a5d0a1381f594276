// Stands in for kotlin.reflect.KClass under its obfuscated name; carries the real KClass.
package hc;

import kotlin.reflect.KClass;

public abstract class b_2 {
    public final KClass kclass;

    protected b_2(KClass kclass) {
        this.kclass = kclass;
    }
}
