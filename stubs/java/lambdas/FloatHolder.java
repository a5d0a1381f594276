// Stand-in for kotlin.jvm.internal.Ref.FloatRef under a relocated name: a mutable float captured by lambdas.
package lambdas;

public final class FloatHolder {
    public float value;
}
