/*
 * Gives DiffUtil the sizes of an old and a new ItemEntry list and answers its per-position
 * questions by reading only each entry's label. areItemsTheSame and areContentsTheSame both return
 * a_2.t of the old and new labels, so no other field of an entry plays any part in the diff.
 */
package app.ui.items;

import androidx.recyclerview.widget.DiffUtil;

import com.google.gson.internal.bind.a_2;

import java.util.List;

import model.ItemEntry;

public final class ItemDiffCallback extends DiffUtil.Callback {
    public final List oldItems;
    public final List newItems;

    public ItemDiffCallback(List oldList, List newList) {
        super();
        // The given lists are stored as they are, not copied, so changing them while the diff runs
        // changes what DiffUtil sees.
        a_2.H(oldList, "oldList");
        a_2.H(newList, "newList");
        this.oldItems = oldList;
        this.newItems = newList;
    }

    @Override public int getNewListSize() { return newItems.size(); }

    @Override public int getOldListSize() { return oldItems.size(); }

    @Override
    public boolean areItemsTheSame(int oldIndex, int newIndex) {
        String oldLabel = ((ItemEntry)oldItems.get(oldIndex)).label;
        String newLabel = ((ItemEntry)newItems.get(newIndex)).label;
        return a_2.t(oldLabel, newLabel);
    }

    @Override
    public boolean areContentsTheSame(int oldIndex, int newIndex) {
        String oldLabel = ((ItemEntry)oldItems.get(oldIndex)).label;
        String newLabel = ((ItemEntry)newItems.get(newIndex)).label;
        return a_2.t(oldLabel, newLabel);
    }
}
