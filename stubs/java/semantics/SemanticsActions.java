// Stand-in for Compose UI's SemanticsActions keys under a relocated name.
package semantics;

public final class SemanticsActions {
    public static final SemanticsKey clickAction = new SemanticsKey("OnClick");
    public static final SemanticsKey selectAction = new SemanticsKey("OnSelect");
    public static final SemanticsKey dismissAction = new SemanticsKey("Dismiss");
    public static final SemanticsKey textAction = new SemanticsKey("GetTextLayoutResult");

    private SemanticsActions() {
    }
}
