// Stand-in for kotlin.jvm.functions.Function1 under a relocated name; extends the real interface.
package functions;

public interface OneArgFunction extends kotlin.jvm.functions.Function1 {
}
