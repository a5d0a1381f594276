// Stand-in for kotlin.jvm.internal.Lambda under a relocated name; hands on to kotlin-stdlib.
package lambda;

public abstract class LambdaBase extends kotlin.jvm.internal.Lambda {
    public LambdaBase(int arity) {
        super(arity);
    }
}
