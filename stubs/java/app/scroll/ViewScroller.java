// Stand-in for androidx.core's ListViewCompat.scrollListBy under a relocated name; hands on to core.
package app.scroll;

import android.widget.ListView;

import androidx.core.widget.ListViewCompat;

public final class ViewScroller {
    private ViewScroller() {
    }

    public static void scroll(ListView listView, int y) {
        ListViewCompat.scrollListBy(listView, y);
    }
}
