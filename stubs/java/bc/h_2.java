// Stands in for kotlin.jvm.internal.Lambda under its obfuscated name; extends it.
package bc;

import kotlin.jvm.internal.Lambda;

public abstract class h_2 extends Lambda {
    protected h_2(int arity) {
        super(arity);
    }
}
