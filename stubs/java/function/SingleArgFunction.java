// Stand-in for kotlin.jvm.functions.Function1 under a relocated name; extends the real interface.
package function;

public interface SingleArgFunction extends kotlin.jvm.functions.Function1 {
}
