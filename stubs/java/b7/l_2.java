// Stand-in for Compose runtime constants under an obfuscated name (C = Composer.Empty, the empty-slot marker).
package b7;

public final class l_2 {
    public static final t9.b_2 C = new t9.b_2();

    private l_2() {
    }
}
