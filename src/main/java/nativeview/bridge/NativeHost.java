/*
 * Interface for hosts that supply a container ViewGroup and a MultiCallbackHandler navigator.
 */
package nativeview.bridge;

import android.view.ViewGroup;

import app.browser.MultiCallbackHandler;

public interface NativeHost {
    ViewGroup getContainerView();

    MultiCallbackHandler getNavigator();
}
