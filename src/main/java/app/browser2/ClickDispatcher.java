package app.browser2;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import callbacks.ItemListener;

/**
 * Click listener of a list row: hands the row's current adapter position to the listener.
 */
public final class ClickDispatcher implements View.OnClickListener {
    public final ItemListener listener;
    public final int kind;
    public final Object target;

    public ClickDispatcher(ItemListener listener, int kind, Object target) {
        this.listener = listener;
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        // The position is read at click time, so a row moved by a diff reports where it is now.
        listener.onItemClick(((RecyclerView.ViewHolder) target).getAdapterPosition());
    }
}
