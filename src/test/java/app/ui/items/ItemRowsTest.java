/*
 * Checks the two parts of a side-menu row. ItemViewHolder reports its adapter position to the
 * click callback it was built with. ItemDiffCallback treats entries with the same label as the
 * same item with the same content, so a highlight change alone produces no update. The changes
 * helper adds up every insert, remove, move and change that DiffUtil sends out.
 */
package app.ui.items;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.ListUpdateCallback;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import model.ItemEntry;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * Side-menu item rows: a clicked row reports its position, and list updates are diffed by label.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ItemRowsTest {

    @Test
    public void clickOnRowReportsItsPosition() {
        List<Integer> clicked = new ArrayList<>();
        // A real RecyclerView, laid out by hand below, because no window would measure and lay it
        // out in this test.
        RecyclerView list = new RecyclerView(RuntimeEnvironment.getApplication());
        list.setLayoutManager(new LinearLayoutManager(list.getContext()));
        list.setAdapter(new RecyclerView.Adapter<ItemViewHolder>() {
            @Override
            public ItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
                View row = View.inflate(parent.getContext(), com.gpshopper.pcrichard.R.layout.list_item, null);
                // clicked::add is the callback, so each click appends the row's position to
                // clicked.
                return new ItemViewHolder(row, clicked::add);
            }

            @Override
            public void onBindViewHolder(ItemViewHolder holder, int position) {
                holder.textView.setText("row " + position);
            }

            @Override
            public int getItemCount() {
                return 3;
            }
        });
        FrameLayout root = new FrameLayout(list.getContext());
        // An exact 400×2000 layout leaves room for all three rows, so child 2 exists and is
        // position 2.
        root.addView(list, new FrameLayout.LayoutParams(400, 2000));
        root.measure(View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 400, 2000);

        // performClick goes through the holder's click listener, which reports the position it is
        // bound to.
        list.getChildAt(2).performClick();

        assertEquals(Arrays.asList(2), clicked);
    }

    @Test
    public void entriesAreMatchedByLabelOnly() {
        List<ItemEntry> before = Arrays.asList(new ItemEntry("Home", false), new ItemEntry("TV", false));
        List<ItemEntry> highlighted = Arrays.asList(new ItemEntry("Home", false), new ItemEntry("TV", true));
        List<ItemEntry> renamed = Arrays.asList(new ItemEntry("Home", false), new ItemEntry("Audio", false));

        // Only the highlight flag differs, and with labels as the sole key this yields no insert,
        // remove, move or change.
        assertEquals(0, changes(before, highlighted));
        // A new label is a different row: the old one is removed and the new one inserted.
        assertEquals(2, changes(before, renamed));
    }

    private static int changes(List<ItemEntry> oldList, List<ItemEntry> newList) {
        // A one-element array lets the anonymous callback add to a count that the method returns
        // afterwards.
        int[] count = new int[1];
        DiffUtil.calculateDiff(new ItemDiffCallback(oldList, newList)).dispatchUpdatesTo(new ListUpdateCallback() {
            @Override
            public void onInserted(int position, int n) {
                count[0] += n;
            }

            @Override
            public void onRemoved(int position, int n) {
                count[0] += n;
            }

            @Override
            public void onMoved(int from, int to) {
                // A move counts as one, whatever its positions.
                count[0]++;
            }

            @Override
            public void onChanged(int position, int n, Object payload) {
                count[0] += n;
            }
        });
        return count[0];
    }
}
