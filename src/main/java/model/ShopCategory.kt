package model

/** One shop category: its title, the page it opens, and the categories listed under it. */
class ShopCategory(val name: String, val url: String?, val children: List<ShopCategory>)
