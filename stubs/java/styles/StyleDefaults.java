// Stand-in for Compose's default text style under a relocated name.
package styles;

public final class StyleDefaults {
    public static final StyleDefaults DEFAULT = new StyleDefaults();

    private StyleDefaults() {
    }
}
