/*
 * Gives page JavaScript, under the name "Privacy", three privacy requests that each fire one
 * EventManager send, plus a switch that writes the tracking choice to the DeviceInfoManager. No
 * method returns anything to the page.
 */
package ai.meldavex.inapp;

import ai.meldavex.device.DeviceInfoManager;
import ai.meldavex.event.EventManager;

import android.webkit.JavascriptInterface;

public final class PrivacyJavascriptInterface {
    private final DeviceInfoManager deviceInfoManager;
    private final EventManager eventManager;

    public PrivacyJavascriptInterface(EventManager eventManager, DeviceInfoManager deviceInfoManager) {
        com.google.gson.internal.bind.a_2.H(eventManager, "eventManager");
        com.google.gson.internal.bind.a_2.H(deviceInfoManager, "deviceInfoManager");
        this.eventManager = eventManager;
        this.deviceInfoManager = deviceInfoManager;
    }

    @JavascriptInterface
    public final void requestToCollectData() {
        this.eventManager.sendPrivacyCollect();
    }

    @JavascriptInterface
    public final void requestToEraseData() {
        this.eventManager.sendPrivacyErase();
    }

    @JavascriptInterface
    public final void requestToRemoveAccount() {
        this.eventManager.sendPrivacyRemove();
    }

    /**
     * Runs on a WebView bridge thread like the other bridge methods; the flag reaches the manager
     * unchanged.
     */
    @JavascriptInterface
    public final void setTrackingAllowed(boolean z) {
        this.deviceInfoManager.setTrackingAllowed(z);
    }
}
