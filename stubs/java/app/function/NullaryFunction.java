// Stand-in for kotlin.jvm.functions.Function0 under a relocated name; extends the real interface.
package app.function;

public interface NullaryFunction extends kotlin.jvm.functions.Function0 {
}
