// Stand-in for androidx.core's ListViewAutoScrollHelper under a relocated name: its state while it scrolls a list.
package app.scroll;

import android.view.View;
import android.widget.ListView;

public class FlingScroller {
    public boolean running;
    public boolean justStarted;
    public boolean cancelPending;
    public final ScrollState state = new ScrollState();
    public final View view;
    public final ListView viewScroller;

    public FlingScroller(ListView listView) {
        this.view = listView;
        this.viewScroller = listView;
    }

    /** Whether the list can still move in the scroll's direction. */
    public boolean canScroll() {
        int direction = (int) Math.signum(state.scaleFactor);
        return direction != 0 && viewScroller.canScrollList(direction);
    }
}
