// Stands in for kotlin.jvm.functions.Function1 under its obfuscated name.
package ac;

public interface c_2 extends kotlin.jvm.functions.Function1 {
}
