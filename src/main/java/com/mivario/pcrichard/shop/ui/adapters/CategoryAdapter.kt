package com.mivario.pcrichard.shop.ui.adapters

/** The category list's adapter is the shop adapter. */
typealias CategoryAdapter = ShopAdapter
