/*
 * Rebuilds the main screen's tabs from the config. It tears down the login section, builds one
 * WebSection per section whose decremented type is 0, and then wires listeners, barcode delegates,
 * the bottom navigation bar, URL interceptors and selection handlers onto those tabs. The order
 * matters: s.tabs must be assigned before the index-keyed listeners and delegates are attached.
 * The bottom bar casts each tab's bottomBar to TabBarConfig, which holds because more than one tab
 * implies more than one configured section. After the default tab is selected, it publishes the
 * home pages to the page observers, routes any deep link to a matching tab, and finally loads tab
 * 0.
 */
package app.main

import android.graphics.Color
import android.view.View
import androidx.core.content.res.ResourcesCompat
import app.browser.CallbackAdapter
import app.browser.PresenterCallback
import app.browser.UrlCallbackHandler
import app.browser.UrlInterceptor
import app.browser.WebViewCallback
import app.browser.ItemSelectionHandler
import app.config.Config
import app.config.ConfigHelpers
import app.config.FeatureCart
import app.core.ActionRunner
import app.core.AppUtils
import app.core.LoginListenerImpl
import app.login2.PagesUpdate
import app.ui.nav.TabIconSource as TabBarConfig
import app.tabbar.NoTabBarItem
import app.ui.content.EmptyBarcodeDelegate
import app.ui.nav.CartCounterType as CartBadgeMode
import app.ui.nav.TabIconLoader
import app.webview.ScriptBundleBuilder
import app.webview2.WebSection

import com.aurelhubert.ahbottomnavigation.AHBottomNavigation
import com.aurelhubert.ahbottomnavigation.AHBottomNavigationItem
import com.gpshopper.pcrichard.R
import com.google.android.gms.internal.measurement.e3

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class SectionsPopulator(section: MainScreenPresenter,config: Config){
    @JvmField val section = section
    val config = config
    fun populateSections(){
        val s = section
        // The login section is detached, hidden and released, and the old tabs are reset, before
        // any new section is built.
        s.loginSection.removeListener(this)
        s.loginSection.hide()
        s.loginSection.release()
        s.view.hideLogin()
        s.resetTabs()
        val factory = s.loginRouter
        val nonNullConfig: Config = config
        // Every element added below is a WebSection, so the cast when assigning s.tabs always
        // succeeds.
        val createdSections: MutableList<Any> = ArrayList<Any>()
        val style = nonNullConfig.style

        // The config index is passed to WebSection unchanged, so a section with another
        // decremented type leaves a gap between config indices and positions in s.tabs.
        nonNullConfig.sections.forEachIndexed { index, sectionConfig ->
            when (ConfigHelpers.decrement(sectionConfig.type)) {
                0 -> {
                    val activity = factory.activity
                    val display = factory.createDisplay(nonNullConfig, sectionConfig)
                    val scripts = AppUtils.buildScripts(sectionConfig, nonNullConfig.scripts, style, factory.title)
                    // A tab bar item is only built when there is more than one section
                    val tabBarItem = if (nonNullConfig.sections.size > 1) {
                        // With several sections, a missing title or image throws
                        // NullPointerException here, while activeImage may stay null.
                        val title = sectionConfig.title!!
                        // TabIconLoader resolves the config images when it loads the tab icons.
                        val image = sectionConfig.image!!
                        val activeImage = sectionConfig.activeImage
                        // Only the first FeatureCart counts if a section lists more than one.
                        val cart = sectionConfig.features.firstOrNull { it is FeatureCart } as FeatureCart?
                        val badgeMode = if (cart != null) {
                            if (cart.shouldShowZero) CartBadgeMode.SHOW_ZERO else CartBadgeMode.NON_ZERO_ONLY
                        } else {
                            CartBadgeMode.NO
                        }
                        TabBarConfig(image, activeImage, badgeMode, title)
                    } else {
                        NoTabBarItem
                    }
                    createdSections.add(WebSection(activity, index, display, scripts, tabBarItem, sectionConfig.url))
                }
                1 -> TODO()
                // Login pages are rejected, which aborts the whole population.
                2 -> throw IllegalArgumentException("It's not expected at the moment to generate a Login page here")
            }
        }

        s.tabs = createdSections.map { it as WebSection }
        s.setAuthState(5)

        for (tab in s.tabs) {
            tab.backPressInterceptor = PresenterCallback(s, 0)
        }

        val viewSectionListeners = s.view.sectionListeners

        // Keys are tab positions, so a key at or beyond s.tabs.size throws
        // IndexOutOfBoundsException.
        for (entry in viewSectionListeners.entries) {
            for (listener in entry.value) {
                s.tabs[entry.key].controller.addListener(listener)
            }
        }

        val delegates = s.view.barcodeDelegates

        for (entry in delegates.entries) {
            val barcodeHandler = s.tabs[entry.key].jsBridge
            // A null delegate is replaced by EmptyBarcodeDelegate, so the bridge never holds null.
            barcodeHandler.delegate = entry.value ?: EmptyBarcodeDelegate
        }

        // Views are created in tab order, so view positions match tab indices.
        s.view.showContent(s.tabs.map { it.createView() })

        val tabHost = s.tabController
        // With zero or one tab, the bar is hidden and none of the styling below runs.
        if (s.tabs.size <= 1) {
            tabHost.navigation.setVisibility(View.GONE)
        } else {
            tabHost.navigation.setTitleState(AHBottomNavigation.TitleState.ALWAYS_SHOW)
            // Color.parseColor throws IllegalArgumentException if a style color string cannot be
            // parsed.
            tabHost.navigation.setNotificationBackgroundColor(Color.parseColor(style.tabBarBadgeColor))
            tabHost.navigation.setDefaultBackgroundColor(Color.parseColor(style.tabBarBackgroundColor))
            tabHost.navigation.setAccentColor(Color.parseColor(style.tabBarSelectedColor))
            tabHost.navigation.setInactiveColor(Color.parseColor(style.tabBarUnselectedColor))
            tabHost.navigation.setTitleTextSizeInSp(style.tabBarFontSize, style.tabBarFontSize)
            tabHost.navigation.setTitleTypeface(ResourcesCompat.getFont(tabHost.activity, R.font.bottom_bar_title))
            // A translucent tab bar is drawn at half opacity.
            tabHost.navigation.setAlpha(if (style.tabBarTranslucent) 0.5f else 1.0f)

            // With more than one section, each tab was built with its TabBarConfig as bottom bar item.
            val icons = s.tabs.map { it.bottomBar as TabBarConfig }

            // Icons and items are cleared first, so repeated population does not duplicate bar
            // entries.
            tabHost.icons.clear()
            tabHost.icons.addAll(icons)
            tabHost.navigation.removeAllItems()

            for (icon in icons) {
                val item = AHBottomNavigationItem(icon.text, null)
                tabHost.navigation.addItem(item)
                // The index is taken before launch, so each coroutine loads its icon into the item
                // just added.
                val iconIndex = icons.indexOf(icon)
                // Icons are loaded asynchronously and applied on the main thread
                ActionRunner.scope().launch(Dispatchers.Main) {
                    TabIconLoader(tabHost, iconIndex, icon).load()
                }
            }

            // The badges start from the cart count already known (zero before any) and follow it.
            tabHost.onTabChanged(tabHost.listener.lastState ?: 0)
            tabHost.listener.addListener(CallbackAdapter(3, tabHost))
            tabHost.selectionHandler = ItemSelectionHandler(s, 5)
            tabHost.navigation.setVisibility(View.VISIBLE)
        }

        // loadOrder.defaultSection must be a valid tab position, or this lookup throws.
        val startController = s.tabs[s.config.loadOrder.defaultSection].controller
        startController.addListener(UrlCallbackHandler(s, startController, 1))

        // Each tab gets its own interceptor and two WebViewCallbacks, added in this order after
        // any listeners attached above.
        for (tab in s.tabs) {
            tab.controller.interceptor = UrlInterceptor(tab, s)
            tab.controller.addListener(WebViewCallback(0, s))
            tab.webView.setLocationDelegate(PresenterCallback(s, 1))
            tab.controller.addListener(WebViewCallback(1, s))
        }

        s.selectTab(nonNullConfig.loadOrder.defaultSection)
        s.currentTab.observe(CallbackAdapter(0, s))
        s.viewController.pendingSelection = null
        // One handler is built per tab index, so selectionHandlers[i] below exists for every tab.
        s.viewController.selectionHandlers = s.tabs.indices.map { ItemSelectionHandler(s, it) }
        // Each tab shows the main screen's section progress through its own handler.
        s.tabs.forEachIndexed { i, tab -> tab.setSectionProgressDelegate(s.viewController.selectionHandlers[i] as ItemSelectionHandler) }
        s.viewController.tabSelector = e3(tabHost)
        s.view.onSectionsReady()

        val homeWebPages = s.loadEventSources()
        // The cast throws ClassCastException if the page controller is of another type.
        val pageController = s.pageController as LoginListenerImpl
        val currentPages = pageController.pages
        // The page list is replaced in place before observers get the update, so they read the new
        // pages.
        currentPages.clear()
        currentPages.addAll(homeWebPages)
        AppUtils.dispatch(pageController.observers, PagesUpdate(0, homeWebPages))

        val deepLinkUrl = s.view.deepLinkUrl
        if (s.canHandleDeepLink(deepLinkUrl)) {
            // The URL is asserted non-null once canHandleDeepLink has accepted it.
            val url = deepLinkUrl!!
            // For example, with three tabs where only tab 2 overrides the URL, the target is 2. If
            // none does, indexOfFirst gives -1 and defaultSection is used.
            val matchIndex = s.tabs.indexOfFirst { it.shouldOverrideUrl(url) }
            // Fall back to the configured home tab when no section handles the link
            val targetTab = if (matchIndex > -1) matchIndex else s.config.loadOrder.defaultSection
            val tab = s.tabs[targetTab]
            tab.controller.addListener(UrlCallbackHandler(s, tab, 0))
            // The tab is reset before its start URL is set, so the deep link becomes its starting
            // page.
            tab.reset()
            tab.controller.setStartUrl(url)
            s.selectTab(targetTab)
        }

        // Tab 0 is loaded whichever tab was selected above.
        s.loadTab(0)
    }
}
