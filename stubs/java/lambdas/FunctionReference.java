// Stand-in for kotlin.jvm.internal.FunctionReferenceImpl under a relocated name; hands on to kotlin-stdlib.
package lambdas;

public abstract class FunctionReference extends kotlin.jvm.internal.FunctionReferenceImpl {
    public FunctionReference(int arity, Class owner, String name, String signature, int flags) {
        super(arity, owner, name, signature, flags);
    }
}
