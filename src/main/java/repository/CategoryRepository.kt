/*
 * One instance, reached through get(), holds the list. setCategories replaces the whole list
 * rather than appending to it.
 */
package repository

import model.ShopCategory

/** The process's top-level shop categories, shown as the shop tab's first list. */
class CategoryRepository private constructor() {
    private val categories = ArrayList<ShopCategory>()

    /**
     * Returns the live backing list, not a copy, so a later setCategories changes what earlier
     * callers hold.
     */
    fun getCategories(): List<ShopCategory> = categories

    fun setCategories(list: List<ShopCategory>) {
        categories.clear()
        categories.addAll(list)
    }

    companion object {
        private val instance = CategoryRepository()

        fun get(): CategoryRepository = instance
    }
}
