// Stand-in for Compose UI's BlendMode companion under a relocated name.
package style;

public final class BlendModes {
    public static final Object companion = new Object();

    private BlendModes() {
    }
}
