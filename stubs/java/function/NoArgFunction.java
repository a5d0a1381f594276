// Stand-in for kotlin.jvm.functions.Function0 under a relocated name; extends the real interface.
package function;

public interface NoArgFunction extends kotlin.jvm.functions.Function0 {
}
