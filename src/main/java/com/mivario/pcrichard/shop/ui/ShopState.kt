/*
 * Tracks which of four screens the shop tab shows; only WEB answers true to isWeb.
 */
package com.mivario.pcrichard.shop.ui

/**
 * Where the shop tab is: the top category list, a deeper list, a category page loading, or that
 * page shown in the web view.
 */
enum class ShopState {
    FIRST_LEVEL,
    EXTRA_LEVELS,
    LOADING,
    WEB;

    fun isWeb(): Boolean = this == WEB
}
