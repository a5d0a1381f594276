// Stand-in for Compose UI's SemanticsProperties keys under a relocated name.
package semantics;

public final class SemanticsProperties {
    public static final SemanticsKey contentDescription = new SemanticsKey("ContentDescription");
    public static final SemanticsKey text = new SemanticsKey("Text");

    private SemanticsProperties() {
    }
}
