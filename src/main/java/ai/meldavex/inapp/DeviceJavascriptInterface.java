/*
 * Exposes device settings to page JavaScript, registered by WebView under the name "Device". Each
 * bridge method forwards straight to the DeviceInfoManager given at construction, except the
 * notification permission request, which goes through Grow.Device and discards its outcome.
 */
package ai.meldavex.inapp;

import ai.meldavex.device.DeviceInfoManager;
import ai.meldavex.util.Logger;
import kotlin.jvm.internal.DefaultConstructorMarker;

import android.webkit.JavascriptInterface;

public final class DeviceJavascriptInterface {
    private final DeviceInfoManager deviceInfoManager;
    private final Logger logger;

    public DeviceJavascriptInterface(DeviceInfoManager deviceInfoManager, Logger logger) {
        com.google.gson.internal.bind.a_2.H(deviceInfoManager, "deviceInfoManager");
        this.deviceInfoManager = deviceInfoManager;
        this.logger = logger;
    }

    // Bit 2 of defaultsMask means the logger was left out.
    public DeviceJavascriptInterface(DeviceInfoManager deviceInfoManager, Logger logger, int defaultsMask, DefaultConstructorMarker marker) {
        this(deviceInfoManager, (defaultsMask & 2) != 0 ? null : logger);
    }

    @JavascriptInterface
    public final boolean getAnalyticsEnabled() {
        return this.deviceInfoManager.getAnalyticsEnabled();
    }

    @JavascriptInterface
    public final boolean getNotificationsAllowed() {
        return this.deviceInfoManager.getNotificationsAllowed();
    }

    @JavascriptInterface
    public final void openNotificationSettingsIfNeeded() {
        this.deviceInfoManager.openNotificationSettingsIfNeeded();
    }

    @JavascriptInterface
    public final void requestNotificationAuthorization() {
        // The callback ignores whether permission was granted and just returns Unit, so the page
        // gets no answer here; getNotificationsAllowed reports the state afterwards.
        ai.meldavex.Grow.Device.requestNotificationAuthorization(granted -> kotlin.Unit.INSTANCE);
    }

    @JavascriptInterface
    public final void setAnalyticsEnabled(boolean z) {
        this.deviceInfoManager.setAnalyticsEnabled(z);
    }
}
