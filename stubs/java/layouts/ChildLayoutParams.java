// Stand-in for CoordinatorLayout.LayoutParams under a relocated name.
package layouts;

import android.view.ViewGroup;

public class ChildLayoutParams extends ViewGroup.MarginLayoutParams {
    public ChildBehavior behavior;

    public ChildLayoutParams(int width, int height) {
        super(width, height);
    }
}
