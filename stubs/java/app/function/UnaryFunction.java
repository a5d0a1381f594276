// Stand-in for kotlin.jvm.functions.Function1 under a relocated name; extends the real interface.
package app.function;

public interface UnaryFunction extends kotlin.jvm.functions.Function1 {
}
