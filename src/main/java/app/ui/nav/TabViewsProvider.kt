/*
 * Returns a tab-related value by kind. Kind 0 wraps each child view of the navigation's second
 * child in a MultiCallbackHandler. Any other kind finds the tab bar, installs a
 * BrowserTaskDispatcher as its tab-selected listener and returns the bar.
 */
package app.ui.nav

import android.view.ViewGroup
import androidx.core.view.children
import app.browser.MultiCallbackHandler
import app.webview2.BrowserTaskDispatcher
import com.aurelhubert.ahbottomnavigation.AHBottomNavigation
import com.gpshopper.pcrichard.R

class TabViewsProvider(
    private val host: TabHost,
    private val kind: Int,
) : () -> Any? {

    override fun invoke(): Any? {
        return when (kind) {
            // The child at index 1 must be a ViewGroup or the cast throws. toList forces the lazy
            // children sequence, so all handlers are created now.
            0 -> (host.navigation.getChildAt(1) as ViewGroup).children.map { tab -> MultiCallbackHandler(4, tab) }.toList()
            else -> {
                val tabBar = host.activity.findViewById<AHBottomNavigation>(R.id.tabBar)
                tabBar.setOnTabSelectedListener(BrowserTaskDispatcher(1, host))
                tabBar
            }
        }
    }
}
