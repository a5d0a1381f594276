// Stand-in for kotlin.jvm.internal.Ref.ObjectRef under a relocated name: a mutable reference captured by lambdas.
package lambdas;

public final class ObjectHolder {
    public Object value;
}
