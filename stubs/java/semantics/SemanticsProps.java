// Stand-in for Compose UI's semantics property delegates under a relocated name (ROLE = the node's role).
package semantics;

public final class SemanticsProps {
    public static final SemanticsKey ROLE = new SemanticsKey("Role");

    private SemanticsProps() {
    }
}
