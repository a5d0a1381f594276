// Stand-in for kotlin.jvm.functions.Function3 under a relocated name; extends the real interface.
package functions;

public interface ThreeArgFunction extends kotlin.jvm.functions.Function3 {
}
