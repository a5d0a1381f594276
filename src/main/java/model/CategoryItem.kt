package model

/** A row of the shop's category list is a shop category. */
typealias CategoryItem = ShopCategory
