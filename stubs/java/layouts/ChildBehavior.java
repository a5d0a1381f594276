// Stand-in for CoordinatorLayout.Behavior under a relocated name.
package layouts;

public class ChildBehavior {
    /** By default a behavior leaves the insets as they are. */
    public <T> T onApplyInsets(T insets) {
        return insets;
    }
}
