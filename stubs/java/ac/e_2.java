// Stand-in for Kotlin's Function2 under an obfuscated name; it is the real one.
package ac;

import kotlin.jvm.functions.Function2;

public interface e_2 extends Function2 {
}
