/*
 * Builds Android views for native screens from a URL's path. The registry's dispatcher supplies a
 * MainActivity, and /cart, /shop and /account map to its shop view, shopList and accountList. It
 * returns null while the registry has no dispatcher, and throws IllegalArgumentException for any
 * other path.
 */
package nativeview.bridge;

import android.net.Uri;
import android.view.View;

import app.browser.EasingCurves;

import app.core.ViewFactory;

import app.shared.LogHolder;

import app.webview2.BrowserTaskDispatcher;

import com.mivario.pcrichard.MainActivity;
import com.mivario.pcrichard.shop.ui.ShopController;

import support.ConfigParser;

public final class NativeViewFactory implements ViewFactory {
    public final NativeViewRegistry activityHost;

    public NativeViewFactory(NativeViewRegistry host) {
        this.activityHost = host;
    }

    @Override
    public final View createView(String uriString) {
        // activityHost is read on every call, so a dispatcher assigned after construction is
        // picked up.
        NativeViewRegistry host = this.activityHost;
        com.google.gson.internal.bind.a_2.H(host, "this$0");
        com.google.gson.internal.bind.a_2.H(uriString, "url");
        BrowserTaskDispatcher browser = host.activityHost;
        if (browser == null) {
            return null;
        }
        // source must be a MainActivity; any other type throws ClassCastException here.
        MainActivity activity = (MainActivity) browser.source;
        int launchSourceId = MainActivity.defaultFlag;
        com.google.gson.internal.bind.a_2.H(activity, "this$0");
        Uri uri = Uri.parse(uriString);
        String path = uri.getPath();
        if (path != null) {
            // Switches on the path's hash, then confirms with equals, so a colliding path still
            // falls through to the exception; for example "/cart" hashes to 46451663.
            switch (path.hashCode()) {
                case 46451663:
                    if (path.equals("/cart")) {
                        // resetShop runs on every /cart request before getShopView is read.
                        ShopController.resetShop(activity);
                        return activity.getShopView();
                    }
                    break;
                case 46934949:
                    if (path.equals("/shop")) {
                        View shopView = activity.shopList;
                        if (shopView != null) {
                            return shopView;
                        }
                        // A null shopList ends in throw null, which raises NullPointerException if
                        // the call before it returns.
                        com.google.gson.internal.bind.a_2.u1("shopList");
                        throw null;
                    }
                    break;
                case -869611746:
                    if (path.equals("/account")) {
                        // Screen name, debug log and refresh all run before accountList is
                        // checked, so they happen even when that view is null.
                        ConfigParser.setScreenName("Account", activity);
                        LogHolder.defaultLog.debug(new Object[0]);
                        ConfigParser.refreshActivity(activity);
                        View accountView = activity.accountList;
                        if (accountView != null) {
                            return accountView;
                        }
                        com.google.gson.internal.bind.a_2.u1("accountList");
                        throw null;
                    }
                    break;
            }
        }
        // Reached for a null path, an unmatched hash, or a hash match whose string differs.
        throw new IllegalArgumentException(EasingCurves.concat(uri.getPath(), " is not supported as a native view"));
    }
}
