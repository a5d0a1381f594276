/*
 * Replaces a CategoryAdapter's list as a suspend job, dispatching item-level changes from a diff.
 */
package com.mivario.pcrichard.shop.ui.adapters

import kotlinx.coroutines.CoroutineScope
import model.CategoryItem
import util.AppUtils

class CategoriesUpdateJob(private val adapter: CategoryAdapter, private val newList: List<CategoryItem>) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val diffResult = AppUtils.calculateDiff(CategoriesDiffCallback(adapter.categories, newList))
        // Assigned only after the diff, which compares old against new.
        adapter.categories = newList
        diffResult.dispatchUpdatesTo(adapter)
    }
}
