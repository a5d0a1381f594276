/*
 * Dispatches nav bar button events for a web section. Wrapper events unwrap into their renderer
 * and re-enter this same function. The remaining events act in one of four ways: through the
 * section's controller and view, by running JavaScript in the page, through the floating scanner's
 * click path, or on the drawer's side menus.
 */
package app.webview2

import androidx.core.view.GravityCompat
import androidx.drawerlayout.widget.DrawerLayout
import app.events.ContentNavbarEvent
import app.events.InjectionNavbarEvent
import events.ButtonIcon
import navbar.OpenUrlBarcodeScanner
import navbar.OpenUrlNavbarEvent
import navbar.RunScriptNavbarEvent
import navbar.SetupNativeSideMenu
import navbar.TearDownNativeSideMenu
import navbar.ToggleNativeSideMenu
import navbar.ToggleSelectorNavbarEvent
import widgets.SectionClickListener

/**
 * What a section does with the events of its nav bar's buttons: a click hands over the button's
 * content, whose event opens a link in the section, clicks a page element, runs a script, starts
 * the barcode scanner, or sets up, removes or toggles a native side menu.
 */
internal fun WebSection.handleNavbarEvent(event: ButtonIcon) {
    // Events of any other type match no branch and are ignored.
    when (event) {
        // A button with no content does nothing.
        is ContentNavbarEvent -> event.source?.createRenderer()?.let { handleNavbarEvent(it) }
        is InjectionNavbarEvent -> handleNavbarEvent(event.source.createRenderer())
        // As the section's page handle loads a link: the controller's link policy first.
        is OpenUrlNavbarEvent -> if (!controller.shouldOverrideUrl(event.url)) controller.view.loadUrl(event.url)
        is ToggleSelectorNavbarEvent -> evaluateScript(
            "(function(){var e=document.querySelector(" + org.json.JSONObject.quote(event.selector) + ");if(e){e.click();}})();"
        ) { _, _ -> null }
        is RunScriptNavbarEvent -> {
            // The cast checks only that the handler is a two-argument function; its argument and
            // return types are not checked.
            @Suppress("UNCHECKED_CAST")
            evaluateScript(event.script, event.resultHandler as (Any?, Any?) -> Any?)
        }
        // Same path as the section's floating scanner button: the result opens the URL template.
        is OpenUrlBarcodeScanner -> SectionClickListener(this, 3, event.urlTemplate).onClick(webView)
        is SetupNativeSideMenu -> setSideItems(event.side, event.items as List<Any>)
        is TearDownNativeSideMenu -> setSideItems(event.side, emptyList())
        is ToggleNativeSideMenu -> {
            // The section root is the drawer; createView gives it another id than the layout's.
            val drawer = root as DrawerLayout
            // Side 1 picks the start drawer; any other value, e.g. 2, picks the end one.
            val gravity = if (event.side == 1) GravityCompat.START else GravityCompat.END
            // Each event flips the drawer: an open one closes, a closed one opens.
            if (drawer.isDrawerOpen(gravity)) drawer.closeDrawer(gravity) else drawer.openDrawer(gravity)
        }
    }
}
