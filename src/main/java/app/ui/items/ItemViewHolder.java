/*
 * Holds the views of one list row. It looks up the label text view and the icon image view once,
 * and sets a click handler built from the row's ItemListener and this holder. ItemAdapter creates
 * holders in onCreateViewHolder and fills both views in onBindViewHolder.
 */
package app.ui.items;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import callbacks.ItemListener;

import com.google.gson.internal.bind.a_2;
import com.gpshopper.pcrichard.R;

import app.browser2.ClickDispatcher;

public final class ItemViewHolder extends RecyclerView.ViewHolder {
    public static final int ITEM_VIEW_TYPE = 0;
    public final View itemView;
    public final TextView textView;
    public final ImageView iconView;

    public ItemViewHolder(View itemView, ItemListener clickListener) {
        super(itemView);
        // Checked here so that a null listener fails at once rather than on the first click.
        a_2.H(clickListener, "listener");
        this.itemView = itemView;
        View findViewById = itemView.findViewById(R.id.list_item_text);
        // The casts throw if the layout's views have other types. A missing id leaves the field
        // null instead.
        this.textView = (TextView)findViewById;
        View findViewById2 = itemView.findViewById(R.id.list_item_icon);
        this.iconView = (ImageView)findViewById2;
        itemView.setOnClickListener(new ClickDispatcher(clickListener, 5, this));
    }
}
