// Stand-in for kotlin.jvm.functions.Function2 under a relocated name; extends the real interface.
package functions;

public interface Callback2 extends kotlin.jvm.functions.Function2 {
}
