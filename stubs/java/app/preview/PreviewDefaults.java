// Stand-in for a Play-services internal table of default sizes.
package app.preview;

public final class PreviewDefaults {
    public static final int[] SIZES = new int[0];

    private PreviewDefaults() {
    }
}
