// Stand-in for Kotlin's Unit under an obfuscated name.
package ob;

public final class n_2 {
    public static final n_2 a = new n_2();

    private n_2() {
    }
}
