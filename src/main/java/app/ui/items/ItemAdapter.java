/*
 * Backs a RecyclerView list of ItemEntry rows. Each row shows its entry's label, and highlighted
 * entries also get an icon picked through a label-to-drawable binding table in the
 * NativeRouteBridge config. The list starts as PanelSide.INSTANCE. ItemsUpdate later replaces it
 * after computing a diff. The constructor adds a DispatchLambda that holds this adapter to the
 * shared ListenerRegistry, and every view holder gets the same ItemListener for clicks.
 */
package app.ui.items;

import android.content.Context;
import android.content.res.Resources;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import callbacks.ItemListener;

import collections.PanelSide;

import com.google.gson.JsonElement;
import com.google.gson.JsonPrimitive;
import com.google.gson.internal.bind.a_2;
import com.gpshopper.pcrichard.R;

import nativeview.bridge.NativeRouteBridge;

import app.browser.DispatchLambda;

import events.ListenerRegistry;

import java.util.Iterator;
import java.util.List;

import model.ItemEntry;

import source.ItemSource;

import text.Strings;

public final class ItemAdapter extends RecyclerView.Adapter {
    public final ItemListener listener;
    /**
     * Not final, so ItemsUpdate can assign a new list. getItemCount and onBindViewHolder read
     * whichever list is current.
     */
    public List items;

    public ItemAdapter(ItemSource clickListener) {
        super();
        this.listener = clickListener;
        ListenerRegistry registry = ListenerRegistry.INSTANCE;
        registry.getClass();
        this.items = PanelSide.INSTANCE;
        // The registry's listener list keeps a reference to this adapter for as long as this entry
        // stays in it.
        registry.listeners.add(new DispatchLambda(27, this));
    }

    @Override public int getItemCount() { return items.size(); }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ItemViewHolder viewHolder = (ItemViewHolder)holder;
        a_2.H(viewHolder, "holder");
        ItemEntry entry = (ItemEntry)items.get(position);
        a_2.H(entry, "item");
        viewHolder.textView.setText(entry.label);
        // For example, the label "Deals" gives the content description "Deals-Link".
        viewHolder.textView.setContentDescription(entry.label + "-Link");
        // The icon is shown and resolved for highlighted entries; others have it hidden and cleared.
        if (entry.highlighted) {
            viewHolder.iconView.setVisibility(View.VISIBLE);
            Resources resources = viewHolder.itemView.getContext().getResources();
            NativeRouteBridge config = NativeRouteBridge.instance;
            // Drawable bound to the item's label, or "default" when no binding matches.
            String resolvedName = "default";
            if (config != null) {
                JsonElement bindings = config.getConfigValue("dynamic_assets_bindings");
                a_2.E(bindings);
                // Each binding must be an object with string values under image_label and
                // local_resource. If the config value is not an array, or a binding lacks either
                // key, an exception is thrown.
                Iterator it = bindings.getAsJsonArray().iterator();
                while (it.hasNext()) {
                    JsonElement binding = (JsonElement)it.next();
                    String bindingLabel = ((JsonPrimitive)binding.getAsJsonObject().get("image_label")).getAsString();
                    a_2.G(bindingLabel, "it.asJsonObject.getAsJso\u2026e(\"image_label\").asString");
                    String lowerBindingLabel = bindingLabel.toLowerCase();
                    a_2.G(lowerBindingLabel, "this as java.lang.String).toLowerCase()");
                    // Only the entry label is trimmed. The binding label is lowercased but not
                    // trimmed, so "  Deals" matches a binding labelled "DEALS", while a binding
                    // labelled "Deals " never matches.
                    String lowerLabel = entry.label.toLowerCase();
                    a_2.G(lowerLabel, "this as java.lang.String).toLowerCase()");
                    String trimmed = Strings.trim(lowerLabel).toString();
                    if (lowerBindingLabel.equals(trimmed)) {
                        resolvedName = ((JsonPrimitive)binding.getAsJsonObject().get("local_resource")).getAsString();
                        a_2.G(resolvedName, "it.asJsonObject.getAsJso\u2026local_resource\").asString");
                        // The first matching binding wins, and later bindings with the same label
                        // are ignored.
                        break;
                    }
                }
                Context context = viewHolder.itemView.getContext();
                String pkg = context.getApplicationContext().getPackageName();
                // getIdentifier returns 0 when no drawable in the app package has this name. This
                // includes the fallback name "default" when no such drawable exists.
                int resIdentifier = resources.getIdentifier(resolvedName, "drawable", pkg);
                viewHolder.iconView.setImageResource(resIdentifier);
            } else {
                // A highlighted entry with no NativeRouteBridge instance fails here.
                a_2.u1("instance");
                throw null;
            }
        } else {
            // Holders are recycled, so clearing the drawable keeps the icon of a highlighted entry
            // bound earlier from showing on this row.
            viewHolder.iconView.setImageDrawable(null);
            viewHolder.iconView.setVisibility(View.GONE);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        a_2.H(parent, "parent");
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        // The view is not attached here, because RecyclerView adds the row itself.
        View inflated = inflater.inflate(R.layout.list_item, parent, false);
        a_2.G(inflated, "view");
        return new ItemViewHolder(inflated, listener);
    }
}
