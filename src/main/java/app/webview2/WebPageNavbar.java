/*
 * Acts as the native host for a WebSection's navbar. getContainerView returns what ic.j_2.K1
 * yields for the section's navbarContainer, cast to ViewGroup. getNavigator casts the renderer
 * created by the section's host.
 */
package app.webview2;

import android.view.ViewGroup;

import app.browser.MultiCallbackHandler;
import nativeview.bridge.NativeHost;

import y3.d1_2;

public final class WebPageNavbar implements NativeHost {
    public final WebSection section;

    public WebPageNavbar(WebSection webPageSection) {
        this.section = webPageSection;
    }

    @Override
    public final ViewGroup getContainerView() {
        ViewGroup viewGroup = this.section.navbarContainer;
        com.google.gson.internal.bind.a_2.G(viewGroup, "this@WebPageSection.navbarContainer");
        return (ViewGroup) ic.j_2.K1(new d1_2(0, viewGroup));
    }

    @Override
    public final MultiCallbackHandler getNavigator() {
        return (MultiCallbackHandler) this.section.host.createRenderer();
    }
}
