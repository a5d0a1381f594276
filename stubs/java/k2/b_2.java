// Stand-in for Compose UI's ComposeUiNode under an obfuscated name (m = its companion).
package k2;

public final class b_2 {
    public static final Object m = new Object();

    private b_2() {
    }
}
