/*
 * Lets web pages reload every navigation section except the selected tab, through a method
 * callable from JavaScript.
 */
package com.mivario.pcrichard.listeners

import android.webkit.JavascriptInterface
import androidx.annotation.Keep
import androidx.lifecycle.lifecycleScope
import jsbridge.JsInterface as NamedInterface
import com.mivario.pcrichard.MainActivity
import kotlinx.coroutines.launch
import logging.LogHolder
import app.webview2.WebSection

class ReloadSectionsInterface(private val activity: MainActivity) : NamedInterface {
    override val name: String = "ReloadSectionsInterface"

    @Keep
    @JavascriptInterface
    fun reloadOtherSections() {
        // JavaScript bridge calls arrive off the main thread, so the work runs on the activity's
        // lifecycle scope, which uses the main dispatcher.
        activity.lifecycleScope.launch {
            LogHolder.logger.d()
            val selected = activity.controller.selectedTab
            // Items are matched to tabs by list position, so selectedTab must be an index into
            // navigationItems.
            activity.navigationItems.forEachIndexed { index, navigationItem ->
                if (index != selected)
                    (navigationItem as WebSection).reload()
            }
        }
    }
}
