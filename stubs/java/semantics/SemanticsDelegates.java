// Stand-in for Compose UI's semantics property delegates under a relocated name.
package semantics;

public final class SemanticsDelegates {
    public static final SemanticsKey flagDelegate = new SemanticsKey("Selected");
    public static final SemanticsKey textDelegate = new SemanticsKey("PaneTitle");

    private SemanticsDelegates() {
    }

    // dispatch: the delegated-property table that the setters pass on; SemanticsKey ignores it.
    public static final kotlin.reflect.KProperty[] properties = new kotlin.reflect.KProperty[5];
}
