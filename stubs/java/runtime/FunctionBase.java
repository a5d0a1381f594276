// Stand-in for kotlin.jvm.internal.Lambda under a relocated name; hands on to kotlin-stdlib.
package runtime;

public abstract class FunctionBase extends kotlin.jvm.internal.Lambda {
    public FunctionBase(int arity) {
        super(arity);
    }
}
