/*
 * Drives the shop section's native category list and its web pages through shared file-level
 * state. initializeShopView builds the views and wires four buttons whose clicks load configured
 * URLs into the shop WebSection; setupShop calls it and registers a load listener on the home
 * section. The shopLevels and shopTitles stacks hold earlier category lists and titles, which
 * shopHandlesBackPressed pops one level per back press. The ShopState value, changed only through
 * setShopState, decides how back is handled, and resetShop returns everything to the first level.
 */
@file:JvmName("ShopController")

package com.mivario.pcrichard.shop.ui

import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import com.mivario.pcrichard.MainActivity
import com.mivario.pcrichard.shop.ui.adapters.ShopAdapter
import com.gpshopper.pcrichard.R
import util.ConfigParser
import events.ShopLoadEvent
import loading.LoadingListener
import logging.LogHolder
import model.ShopCategory
import navigation.NavigationItem
import repository.CategoryRepository
import sections.WebSection

/**
 * Both section constants are indices into activity.navigationItems and are compared with
 * controller.selectedTab.
 */
const val SHOP_SECTION = 1
const val HOME_SECTION = 0
const val DEFAULT_TITLE = "Shop"

/**
 * Stack of category lists to restore on back; once it is empty, the state drops to FIRST_LEVEL.
 */
var shopLevels = ArrayList<List<ShopCategory>>()
/**
 * Starts with only DEFAULT_TITLE; on back, the entry below the top becomes the visible title
 * before the top is popped.
 */
var shopTitles = ArrayList<String>()
/**
 * Detached from the shop controller and cleared when back is pressed in LOADING state.
 */
private var loadingListener: LoadingListener? = null
private var _shopState = ShopState.FIRST_LEVEL

fun getShopSection(activity: MainActivity): NavigationItem {
    return activity.navigationItems[SHOP_SECTION] as NavigationItem
}

/**
 * Must run before the other functions here, since it assigns the activity's shop views that
 * setShopAdapter and back handling use.
 */
fun initializeShopView(activity: MainActivity) {
    setShopState(ShopState.FIRST_LEVEL)
    activity.shopView = activity.layoutInflater.inflate(R.layout.overlay_shop, null)
    activity.shopList = activity.layoutInflater.inflate(R.layout.shop_list, null)
    activity.accountList = activity.layoutInflater.inflate(R.layout.account_list, null)
    val firstLevelContainer = activity.shopList.findViewById(R.id.first_level_container) as ViewGroup
    activity.shopRecyclerView = activity.shopList.findViewById(R.id.first_level_list)
    activity.shopProgress = activity.shopList.findViewById(R.id.shop_progress)

    // Cleared first, so the stacks match the first level set above and hold one default title.
    shopLevels.clear()
    shopTitles.clear()
    shopTitles.add(DEFAULT_TITLE)


    val shopShop: ImageView = activity.shopView.findViewById(R.id.shopShopImg)
    val shopDeals: ImageView = activity.shopView.findViewById(R.id.shopDealsImg)
    val shopServices: ImageView = activity.shopView.findViewById(R.id.shopServicesImg)
    val shopLearning: ImageView = activity.shopView.findViewById(R.id.shopLearningImg)

    // The four buttons share one behaviour, and handleShopClick tells them apart by view id.
    shopShop.setOnClickListener(setListener(activity))
    shopDeals.setOnClickListener(setListener(activity))
    shopServices.setOnClickListener(setListener(activity))
    shopLearning.setOnClickListener(setListener(activity))

    // Shows the repository's top-level categories; only this call passes first = true.
    setShopAdapter(activity, CategoryRepository.get().getCategories(), first = true)
}

/**
 * Returns to the top-level list by clearing both stacks to the single default title, setting
 * FIRST_LEVEL and rebuilding the adapter.
 */
fun resetShop(activity: MainActivity) {
    // The section's page, not its nav bar host, whose buttons and listener stay in use.
    (getShopSection(activity) as WebSection).reset()
    shopLevels.clear()
    shopTitles.clear()
    shopTitles.add(DEFAULT_TITLE)
    setShopState(ShopState.FIRST_LEVEL)
    setShopAdapter(activity, CategoryRepository.get().getCategories(), first = false)
}

/**
 * Maps the tapped button to a config key and a title resource; an unknown id leaves both
 * sentinels, so nothing loads.
 */
private fun handleShopClick(activity: MainActivity, view: View) {
    var constantName: String = ""
    var titleKey: Int = -1
    when (view.id) {
        R.id.shopShopImg -> {
            // Only the shop button resets the category list before its page loads.
            resetShop(activity)
            constantName = "SHOP_LIST_URL"
            titleKey = R.string.SHOP_SHOP
        }
        R.id.shopDealsImg -> {
            constantName = "SHOP_DEALS_URL"
            titleKey = R.string.SHOP_DEALS
        }
        R.id.shopServicesImg -> {
            constantName = "SHOP_SERVICES_URL"
            titleKey = R.string.SHOP_SERVICES
        }
        R.id.shopLearningImg -> {
            constantName = "SHOP_LEARNING_CENTER_URL"
            titleKey = R.string.SHOP_LEARNING_CENTER
        }
    }
    if (constantName != "" && titleKey != -1) {
        // Reads the URL from config by key name, loads it in the shop section and puts the
        // button's title on the section's host.
        val url = ConfigParser.readValue(activity, constantName)
        with(activity.navigationItems[SHOP_SECTION] as WebSection) {
            loadUrl(url)
            host.setTitleText(activity.getString(titleKey))
        }
    }
}

fun setShopAdapter(activity: MainActivity, levels: List<ShopCategory>, first: Boolean) {

    activity.shopRecyclerView.adapter = ShopAdapter(
        ShopCategoryItems(
            first, levels, activity
        )
    )

    (activity.shopRecyclerView.adapter as ShopAdapter).update(levels)
}

fun setupShop(activity: MainActivity) {
    initializeShopView(activity)
    (activity.navigationItems[HOME_SECTION] as WebSection).run {
        controller.addListener(ShopLoadEvent())
    }
}

/**
 * Returns true when the shop consumed the press; it defers when another tab is selected, at
 * FIRST_LEVEL, or in WEB state while the WebView has history.
 */
fun shopHandlesBackPressed(activity: MainActivity): Boolean {
    if (activity.controller.selectedTab == SHOP_SECTION && !(getShopState().isWeb() && (getShopSection(
            activity
        ) as WebSection).webView.canGoBack())
    ) {
        when (getShopState()) {
            ShopState.FIRST_LEVEL -> {
                return false
            }
            ShopState.EXTRA_LEVELS -> {
                // With shopLevels [A, B] and titles [Shop, T1, T2], this shows B, sets title T1,
                // leaves [A] and [Shop, T1], and stays EXTRA_LEVELS.
                setShopAdapter(activity, shopLevels[shopLevels.size - 1], first = false)
                shopLevels.removeAt(shopLevels.size - 1)
                (getShopSection(activity) as WebSection).host.setTitleText(
                    shopTitles[shopTitles.size - 2]
                )
                shopTitles.removeAt(shopTitles.size - 1)

                setShopState(
                    if (shopLevels.size > 0) ShopState.EXTRA_LEVELS
                    else ShopState.FIRST_LEVEL
                )
            }
            else -> {
                // LOADING also detaches its listener before resetting; any other state consumes
                // the press unchanged.
                if (getShopState() == ShopState.LOADING) switchLoadingToList(activity)
                else if (getShopState() == ShopState.WEB) switchWebToList(activity)
            }
        }

        return true
    } else
        return false
}

/**
 * Hides the native list so the web page shows; back then uses WebView history first.
 */
fun switchListToWeb(activity: MainActivity) {
    setShopState(ShopState.WEB)
    (getShopSection(activity) as WebSection).nativeViewContainer.visibility = View.GONE
}

private fun switchWebToList(activity: MainActivity) {
    resetShop(activity)
}

private fun switchLoadingToList(activity: MainActivity) {
    // Detached before clearing, so the controller no longer holds this listener.
    if (loadingListener != null) {
        (getShopSection(activity) as WebSection).controller.detachListener(loadingListener!!)
    }
    loadingListener = null
    resetShop(activity)
}

/**
 * Each call returns a new listener that routes clicks to handleShopClick.
 */
fun setListener(activity: MainActivity): View.OnClickListener {
    return View.OnClickListener { view -> handleShopClick(activity, view) }
}

private fun getShopState(): ShopState {
    return _shopState
}

fun setShopState(state: ShopState) {
    // Every state change is logged.
    LogHolder.logger.d()
    _shopState = state
}
