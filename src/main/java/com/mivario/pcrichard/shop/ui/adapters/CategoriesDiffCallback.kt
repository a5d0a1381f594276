/*
 * Tells DiffUtil how an old and a new category list line up, so only the rows that actually
 * changed are moved or rebound.
 */
package com.mivario.pcrichard.shop.ui.adapters

import androidx.recyclerview.widget.DiffUtil
import model.CategoryItem

/** Categories are the same row when their names match, and unchanged when their pages match too. */
class CategoriesDiffCallback(private val oldList: List<CategoryItem>, private val newList: List<CategoryItem>) : DiffUtil.Callback() {
    override fun getOldListSize(): Int = oldList.size

    override fun getNewListSize(): Int = newList.size

    override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean =
        oldList[oldItemPosition].name == newList[newItemPosition].name

    /**
     * Example: old "TVs" with url a and new "TVs" with url b are the same row with changed
     * contents, so that row is rebound in place rather than removed and inserted.
     */
    override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean =
        areItemsTheSame(oldItemPosition, newItemPosition) && oldList[oldItemPosition].url == newList[newItemPosition].url
}
