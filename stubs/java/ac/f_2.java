// Stand-in for Kotlin's Function3 under an obfuscated name (r = invoke).
package ac;

public interface f_2 {
    Object r(Object first, Object second, Object third);
}
