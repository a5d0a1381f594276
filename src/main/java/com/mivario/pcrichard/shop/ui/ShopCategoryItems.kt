/*
 * Handles a click on one row of the shop's category tree. With children, it pushes the current
 * list and the category's name onto the shared level and title stacks, then shows the children. A
 * leaf with a url sends the shop section's web view to that page.
 */
package com.mivario.pcrichard.shop.ui

import com.mivario.pcrichard.MainActivity
import model.ShopCategory
import sections.WebSection

/**
 * One level of the shop's category list. A category with subcategories opens them as the next
 * level (this level is kept for back); one without opens its page in the shop section.
 */
class ShopCategoryItems(val first: Boolean, val levels: List<ShopCategory>, val activity: MainActivity) {
    fun onCategoryClick(category: ShopCategory) {
        if (category.children.isNotEmpty()) {
            // The current list and title are saved before the swap, so back can return to exactly
            // this level.
            shopLevels.add(levels)
            shopTitles.add(category.name)
            setShopState(ShopState.EXTRA_LEVELS)
            (getShopSection(activity) as WebSection).host.setTitleText(category.name)
            setShopAdapter(activity, category.children, first = false)
        } else if (category.url != null) {
            setShopState(ShopState.LOADING)
            (getShopSection(activity) as WebSection).loadUrl(category.url)
        }
    }
}
