// Stand-in for kotlin.jvm.internal.Lambda under a relocated name; hands on to kotlin-stdlib.
package runtime;

public abstract class ArityLambda extends kotlin.jvm.internal.Lambda {
    public ArityLambda(int arity) {
        super(arity);
    }
}
