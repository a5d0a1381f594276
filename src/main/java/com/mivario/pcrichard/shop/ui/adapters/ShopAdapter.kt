/*
 * Backs the shop tab's category RecyclerView. Each row shows a category's name, and a click passes
 * that category to the ShopCategoryItems level the adapter was built with. New lists arrive
 * through update, which launches a CategoriesUpdateJob on the main dispatcher to replace
 * categories.
 */
package com.mivario.pcrichard.shop.ui.adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.gpshopper.pcrichard.R
import com.mivario.pcrichard.shop.ui.ShopCategoryItems
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import model.ShopCategory

/** The shop tab's category list: one row a category, a click handed to the level it shows. */
class ShopAdapter(private val level: ShopCategoryItems) : RecyclerView.Adapter<ShopAdapter.Holder>() {
    /**
     * Starts empty, so the list shows no rows until the first update job has run.
     */
    var categories: List<ShopCategory> = emptyList()

    class Holder(view: View) : RecyclerView.ViewHolder(view) {
        val title: TextView = view.findViewById(R.id.list_item_text)
    }

    // The swap and its diff run on the main thread, where the RecyclerView reads the list.
    fun update(newList: List<ShopCategory>) {
        // Returns before the swap happens, so a caller reading categories right after update still
        // sees the old list.
        GlobalScope.launch(Dispatchers.Main, block = CategoriesUpdateJob(this, newList))
    }

    override fun getItemCount(): Int = categories.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Holder =
        Holder(LayoutInflater.from(parent.context).inflate(R.layout.list_item, parent, false))

    override fun onBindViewHolder(holder: Holder, position: Int) {
        val category = categories[position]
        holder.title.text = category.name
        // The listener captures this row's category rather than its position, so a rebound holder
        // reports the category it currently shows.
        holder.itemView.setOnClickListener { level.onCategoryClick(category) }
    }
}
