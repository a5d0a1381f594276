// Stand-in for kotlin.jvm.functions.Function2 under a relocated name; extends the real interface.
package functions;

public interface BinaryFunction extends kotlin.jvm.functions.Function2 {
}
