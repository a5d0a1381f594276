/*
 * Shows a debug screen for the Grow SDK's state: version, server authentication, request
 * throttling, network, API key, package name, device ID, push token and three boolean flags.
 * onCreate looks up and caches the views and attaches the button listeners. onResume and the
 * update button call updateDeviceInfo, which fetches each value again through
 * GrowKt.getMainManager() and writes it into the cached views. Every getter falls back to null or
 * a negative state when the main manager or the sub-manager it needs is missing. The share button
 * sends the same data as plain text from printDeviceInfo, and the copy buttons put single values
 * on the clipboard.
 */
package ai.meldavex.device;

import app.browser.ClickDispatcher;

import ai.meldavex.Configuration;
import ai.meldavex.Grow;
import ai.meldavex.GrowKt;
import ai.meldavex.MainManager;
import ai.meldavex.grow.R;
import ai.meldavex.network.RequestManager;
import ai.meldavex.util.NetworkStateMonitor;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import kotlin.jvm.internal.DefaultConstructorMarker;

import java.text.DateFormat;
import java.util.Date;
import java.util.Locale;

import androidx.core.content.res.ResourcesCompat;
import g3.TextBuilder;
import text.ButtonIcon;

/**
 * Every view field stays null if the layout lacks its id, so each later use checks for null before
 * touching the view.
 */
public final class DebugActivity extends Activity {
    /**
     * The companion has no members beyond its constructors; it exists only as a static instance.
     */
    public static final Companion Companion = new Companion(null);
    
    /**
     * The check and cross marks prefix the status lines in the shared text, while the on-screen
     * rows use drawable icons chosen by the same conditions.
     */
    private static final String CHECK_MARK = "✅";
    private static final String CROSS_MARK = "❌";
    /**
     * This is the cutoff in getRequestsAllowed for whether a blocked-until date is printed.
     * 86,400,000 ms is 24 × 60 × 60 × 1000.
     */
    private static final long ONE_DAY_IN_MILLISECONDS = 86400000L;
    
    /**
     * Set in onCreate. copyTextToClipboard checks it for null, so a copy request before onCreate
     * does nothing and shows no toast.
     */
    private ClipboardManager clipboardManager;
    
    private TextView textAnalyticsEnabled;
    private TextView textApiKey;
    private TextView textBundleId;
    private TextView textDeviceId;
    private TextView textGrowVersion;
    private TextView textNotificationsEnabled;
    private TextView textPushToken;
    private TextView textQaDevice;
    private TextView textServerInfoAuthenticated;
    private TextView textServerInfoNetwork;
    private TextView textServerInfoRequests;
    
    private ImageView iconServerInfoAuthenticated;
    private ImageView iconServerInfoNetwork;
    private ImageView iconServerInfoRequests;
    
    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_debug);
        
        // The system service is looked up by name and cast. It is kept in a field so later copy
        // clicks don't look it up again.
        clipboardManager = (ClipboardManager) getSystemService("clipboard");
        textGrowVersion = findViewById(R.id.text_grow_version);
        textServerInfoAuthenticated = findViewById(R.id.text_server_info_authenticated);
        textServerInfoRequests = findViewById(R.id.text_server_info_requests);
        textServerInfoNetwork = findViewById(R.id.text_server_info_network);
        
        iconServerInfoAuthenticated = findViewById(R.id.icon_authenticated);
        iconServerInfoRequests = findViewById(R.id.icon_requests);
        iconServerInfoNetwork = findViewById(R.id.icon_network);
        
        textApiKey = findViewById(R.id.text_api_key_value);
        textBundleId = findViewById(R.id.text_bundle_id_value);
        textDeviceId = findViewById(R.id.text_device_id_value);
        textPushToken = findViewById(R.id.text_push_token_value);
        textAnalyticsEnabled = findViewById(R.id.text_analytics_enabled_value);
        textNotificationsEnabled = findViewById(R.id.text_notifications_enabled_value);
        textQaDevice = findViewById(R.id.text_qa_device_value);
        
        View updateButton = findViewById(R.id.button_update_device_info);
        View shareButton = findViewById(R.id.button_share_device_info);
        TextView backButton = findViewById(R.id.button_back_to_app);
        
        // When the main manager or its device info manager is absent, applicationName is null and
        // Java string concatenation makes the button read "Back to null".
        MainManager mainManager = GrowKt.getMainManager();
        DeviceInfoManager deviceInfoManager = mainManager != null ? mainManager.getDeviceInfoManager() : null;
        String applicationName = deviceInfoManager != null ? deviceInfoManager.getApplicationName() : null;
        
        if (backButton != null) {
            backButton.setText("Back to " + applicationName);
        }
        
        if (updateButton != null) {
            // Each button gets its own listener built from this activity and a distinct integer.
            // The int passed here is the only thing that tells these listeners apart.
            updateButton.setOnClickListener(new DebugClickListener(this, 0));
        }
        
        if (shareButton != null) {
            shareButton.setOnClickListener(new DebugClickListener(this, 1));
        }
        
        if (backButton != null) {
            // The back button gets a different listener type, built without a reference to this
            // activity.
            backButton.setOnClickListener(new ClickDispatcher(1));
        }
        
        View copyApiKeyButton = findViewById(R.id.button_copy_api_key_to_clipboard);
        View copyBundleIdButton = findViewById(R.id.button_copy_bundle_id_to_clipboard);
        View copyDeviceIdButton = findViewById(R.id.button_copy_device_id_to_clipboard);
        View copyPushTokenButton = findViewById(R.id.button_copy_push_token_to_clipboard);
        
        if (copyApiKeyButton != null) {
            copyApiKeyButton.setOnClickListener(new DebugClickListener(this, 2));
        }
        if (copyBundleIdButton != null) {
            copyBundleIdButton.setOnClickListener(new DebugClickListener(this, 3));
        }
        if (copyDeviceIdButton != null) {
            copyDeviceIdButton.setOnClickListener(new DebugClickListener(this, 4));
        }
        if (copyPushTokenButton != null) {
            copyPushTokenButton.setOnClickListener(new DebugClickListener(this, 5));
        }
    }
    
    @Override
    public void onResume() {
        super.onResume();
        // Refreshing on every resume picks up changes made while the screen was hidden. It also
        // fills the views the first time, because onCreate does not call updateDeviceInfo.
        updateDeviceInfo();
    }
    
    /**
     * When the SDK is initialized, the builder holds the authentication and request lines, each
     * with its mark and a space. It is then passed to TextBuilder.appendAll with the network text
     * and a trailing newline-and-indent. Otherwise a fixed "Not initialized" line is returned. The
     * leading newline-and-indent matches the layout printDeviceInfo feeds to stripIndent.
     */
    private String printServerInfo() {
        return Grow.Companion.isInitialized$sdk_release()
                ? TextBuilder.appendAll(new StringBuilder("\n            ").append(getAuthenticationStatusText()).append(' ')
                .append(getAuthentication()).append("\n            ").append(getRequestsAuthorizationStatusText())
                .append(' ').append(getRequestsAllowed()).append("\n            ").append(getNetworkStatusText())
                .append(' '), getNetworkConnection(), "\n            ")
                : "\n            ❌ Not initialized\n            ";
    }
    
    @SuppressLint("SetTextI18n")
    private void updateBooleanState(TextView view, boolean value) {
        Resources resources = getResources();
        
        int drawableId = value ? R.drawable.rounded_background_valid : R.drawable.rounded_background_invalid;

        Drawable backgroundDrawable = ResourcesCompat.getDrawable(resources, drawableId, null);
        view.setBackground(backgroundDrawable);

        String valueText = String.valueOf(value);
        String firstChar = valueText.substring(0, 1);
        Locale locale = Locale.ROOT;
        String capitalizedFirstChar = firstChar.toUpperCase(locale);
        String restOfText = valueText.substring(1);

        view.setText(capitalizedFirstChar.concat(restOfText));
    }
    
    /**
     * Puts the text on the primary clip under the given label and shows a short toast with the
     * message. Nothing happens if the clipboard manager was never obtained.
     */
    private void copyTextToClipboard(String text, String label, String message) {
        ClipboardManager clipboardManager = this.clipboardManager;
        if (clipboardManager != null) {
            clipboardManager.setPrimaryClip(ClipData.newPlainText(label, text));
            Toast.makeText(this, message, 0).show();
        }
    }
    
    /**
     * Returns null, not false, when a manager is missing, so updateDeviceInfo can leave the row
     * unchanged instead of showing a wrong value.
     */
    private Boolean getAnalyticsEnabled() {
        DeviceInfoManager deviceInfoManager;
        MainManager mainManager = GrowKt.getMainManager();
        if (mainManager == null || (deviceInfoManager = mainManager.getDeviceInfoManager()) == null) {
            return null;
        }
        return deviceInfoManager.getAnalyticsEnabled();
    }
    
    private String getApiKey() {
        Configuration configuration;
        MainManager mainManager = GrowKt.getMainManager();
        if (mainManager == null || (configuration = mainManager.getConfiguration()) == null) {
            return null;
        }
        return configuration.getApiKey();
    }
    
    /**
     * The authentication date is the request manager's configuration-last-updated time. Any
     * non-null value counts as authenticated and is printed through printDate.
     */
    private String getAuthentication() {
        Date authenticationDate = getAuthenticationDate();
        if (authenticationDate != null) {
            return "Authenticated with server on " + printDate(authenticationDate);
        }
        return "Not authenticated with server";
    }
    
    private Date getAuthenticationDate() {
        RequestManager requestManager;
        MainManager mainManager = GrowKt.getMainManager();
        if (mainManager == null || (requestManager = mainManager.getRequestManager()) == null) {
            return null;
        }
        return requestManager.getConfigurationLastUpdatedAt();
    }
    
    /**
     * The icon and the text mark below each call getAuthenticationDate again, so each reads the
     * manager's current value when it is called.
     */
    private int getAuthenticationStatusIcon() {
        return getAuthenticationDate() != null ? R.drawable.ic_circle_check : R.drawable.ic_circle_error;
    }
    
    private String getAuthenticationStatusText() {
        return getAuthenticationDate() != null ? CHECK_MARK : CROSS_MARK;
    }
    
    /**
     * Uses the app's own package name as the bundle ID, so this value does not depend on the SDK
     * being set up.
     */
    private String getBundleId() {
        String packageName = getPackageName();
        return packageName;
    }
    
    private String getGrowDeviceId() {
        MainManager mainManager = GrowKt.getMainManager();
        if (mainManager != null) {
            return mainManager.getDeviceId();
        }
        return null;
    }
    
    /**
     * The version string is a fixed literal; the SDK is not queried for it.
     */
    private String getGrowVersion() {
        return "Grow SDK v1.3.2";
    }
    
    private String getNetworkConnection() {
        return isNetworkConnected() ? "Connected to network" : "Not connected to network";
    }
    
    private int getNetworkStatusIcon() {
        return isNetworkConnected() ? R.drawable.ic_circle_check : R.drawable.ic_circle_error;
    }
    
    private String getNetworkStatusText() {
        return isNetworkConnected() ? CHECK_MARK : CROSS_MARK;
    }
    
    /**
     * Reads the device info manager's notifications-allowed value and returns null when either
     * manager is absent.
     */
    private Boolean getNotificationsEnabled() {
        DeviceInfoManager deviceInfoManager;
        MainManager mainManager = GrowKt.getMainManager();
        if (mainManager == null || (deviceInfoManager = mainManager.getDeviceInfoManager()) == null) {
            return null;
        }
        return deviceInfoManager.getNotificationsAllowed();
    }
    
    /**
     * Walks main manager → device info manager → defaults manager. A null at any step returns
     * null.
     */
    private String getPushToken() {
        DefaultsManager defaultsManager;
        MainManager mainManager = GrowKt.getMainManager();
        if (mainManager != null) {
            DeviceInfoManager deviceInfoManager = mainManager.getDeviceInfoManager();
            if (deviceInfoManager != null && (defaultsManager = deviceInfoManager.getDefaultsManager()) != null) {
                return defaultsManager.getPushToken();
            }
        }
        return null;
    }
    
    /**
     * Requests are blocked only while now is strictly before the allowed-from date. For example, a
     * date 2 hours ahead (7,200,000 ms < 86,400,000) gives "Cannot send requests until <date>",
     * and a date 2 days ahead gives just "Cannot send requests". A null date, a past date or one
     * equal to now gives "Can send requests".
     */
    private String getRequestsAllowed() {
        Date requestsAuthorizationDate = getRequestsAuthorizationDate();
        if (requestsAuthorizationDate != null) {
            Date date = new Date();
            if (date.before(requestsAuthorizationDate)) {
                return requestsAuthorizationDate.getTime() - date.getTime() < ONE_DAY_IN_MILLISECONDS ? 
                    "Cannot send requests until " + printDate(requestsAuthorizationDate) : 
                    "Cannot send requests";
            }
        }
        return "Can send requests";
    }
    
    private Date getRequestsAuthorizationDate() {
        RequestManager requestManager;
        MainManager mainManager = GrowKt.getMainManager();
        if (mainManager == null || (requestManager = mainManager.getRequestManager()) == null) {
            return null;
        }
        return requestManager.getRequestAllowedFrom();
    }
    
    /**
     * Uses the same condition as getRequestsAllowed: a null date, or a date not after now, counts
     * as allowed and gets the check icon.
     */
    private int getRequestsAuthorizationStatusIcon() {
        Date requestsAuthorizationDate = getRequestsAuthorizationDate();
        if (requestsAuthorizationDate == null || !new Date().before(requestsAuthorizationDate)) {
            return R.drawable.ic_circle_check;
        }
        return R.drawable.ic_circle_error;
    }
    
    private String getRequestsAuthorizationStatusText() {
        Date requestsAuthorizationDate = getRequestsAuthorizationDate();
        if (requestsAuthorizationDate == null || !new Date().before(requestsAuthorizationDate)) {
            return CHECK_MARK;
        }
        return CROSS_MARK;
    }
    
    /**
     * Short-circuits to false when the main manager or its network monitor is missing, so an
     * uninitialized SDK reads as disconnected.
     */
    private boolean isNetworkConnected() {
        NetworkStateMonitor networkStateMonitor;
        MainManager mainManager = GrowKt.getMainManager();
        return mainManager != null && (networkStateMonitor = mainManager.getNetworkStateMonitor()) != null && networkStateMonitor.isConnected();
    }
    
    /**
     * Returns the request manager's QA flag, or null when a manager is absent, so the QA row is
     * left as it was.
     */
    private Boolean isQaDevice() {
        RequestManager requestManager;
        MainManager mainManager = GrowKt.getMainManager();
        if (mainManager == null || (requestManager = mainManager.getRequestManager()) == null) {
            return null;
        }
        return requestManager.isQaDevice$sdk_release();
    }
    
    // Entry points used by the click listener classes to reach the private handlers.
    public static void onUpdateDeviceInfoClick(DebugActivity activity, View view) {
        handleUpdateDeviceInfoClick(activity, view);
    }
    
    public static void onCopyDeviceIdClick(DebugActivity activity, View view) {
        handleCopyDeviceIdClick(activity, view);
    }
    
    public static void onShareDeviceInfoClick(DebugActivity activity, View view) {
        handleShareDeviceInfoClick(activity, view);
    }
    
    public static void onCopyPushTokenClick(DebugActivity activity, View view) {
        handleCopyPushTokenClick(activity, view);
    }
    
    public static void onRelaunchAppClick(View view) {
        handleRelaunchAppClick(view);
    }
    
    public static void onCopyApiKeyClick(DebugActivity activity, View view) {
        handleCopyApiKeyClick(activity, view);
    }
    
    public static void onCopyBundleIdClick(DebugActivity activity, View view) {
        handleCopyBundleIdClick(activity, view);
    }
    
    /**
     * A null API key copies nothing and shows no toast. The device ID and push token handlers
     * below follow the same rule.
     */
    private static void handleCopyApiKeyClick(DebugActivity activity, View view) {
        String apiKey = activity.getApiKey();
        if (apiKey != null) {
            activity.copyTextToClipboard(apiKey, "Grow API Key", "API Key copied to Clipboard");
        }
    }
    
    /**
     * The bundle ID comes from getPackageName, so this handler copies without a null check.
     */
    private static void handleCopyBundleIdClick(DebugActivity activity, View view) {
        activity.copyTextToClipboard(activity.getBundleId(), "Grow Bundle ID", "Bundle ID copied to Clipboard");
    }
    
    private static void handleCopyDeviceIdClick(DebugActivity activity, View view) {
        String deviceId = activity.getGrowDeviceId();
        if (deviceId != null) {
            activity.copyTextToClipboard(deviceId, "Grow Device ID", "Device ID copied to Clipboard");
        }
    }
    
    private static void handleCopyPushTokenClick(DebugActivity activity, View view) {
        String pushToken = activity.getPushToken();
        if (pushToken != null) {
            activity.copyTextToClipboard(pushToken, "Grow Push Token", "Push Token copied to Clipboard");
        }
    }
    
    /**
     * Refreshes all rows first, then confirms with a short toast using the clicked view's context.
     */
    private static void handleUpdateDeviceInfoClick(DebugActivity activity, View view) {
        activity.updateDeviceInfo();
        Toast.makeText(view.getContext(), "Device info updated", 0).show();
    }
    
    /**
     * Sends the printDeviceInfo text as a plain-text SEND intent. Wrapping it in a chooser with a
     * null title lets the user pick the target app.
     */
    private static void handleShareDeviceInfoClick(DebugActivity activity, View view) {
        Intent intent = new Intent();
        intent.setAction("android.intent.action.SEND");
        intent.putExtra("android.intent.extra.TEXT", activity.printDeviceInfo());
        intent.setType("text/plain");
        activity.startActivity(Intent.createChooser(intent, null));
    }
    
    /**
     * getLaunchIntentForPackage returns null when the package has no launchable activity, and then
     * the click does nothing. Otherwise the three flags are added before the launch activity is
     * started from the view's context.
     */
    private static void handleRelaunchAppClick(View view) {
        Intent launchIntentForPackage = view.getContext().getPackageManager().getLaunchIntentForPackage(view.getContext().getPackageName());
        if (launchIntentForPackage != null) {
            launchIntentForPackage.addFlags(268435456);
            launchIntentForPackage.addFlags(67108864);
            launchIntentForPackage.addFlags(32768);
            view.getContext().startActivity(launchIntentForPackage);
        }
    }
    
    /**
     * The locale is fixed to US, so dates in the UI and in the shared text do not change with the
     * device language.
     */
    private String printDate(Date date) {
        String format = DateFormat.getDateTimeInstance(3, 2, Locale.US).format(date);
        return format;
    }
    
    /**
     * Null values appear as the word "null" because of string concatenation. Booleans print in
     * lower case here, unlike the capitalized on-screen rows. The server block comes from
     * printServerInfo and sits between two dashed rule lines.
     */
    private String printDeviceInfo() {
        return ButtonIcon.stripIndent(
            "\n            " + getGrowVersion() + "\n            \n            ---------------" + printServerInfo() + "---------------\n            \n            API Key:\n            " + getApiKey() + "\n            \n            Bundle ID:\n            " + getBundleId() + "\n            \n            Device ID:\n            " + getGrowDeviceId() + "\n            \n            Push Token:\n            " + getPushToken() + "\n            \n            Analytics Enabled:\n            " + getAnalyticsEnabled() + "\n            \n            Notifications Enabled:\n            " + getNotificationsEnabled() + "\n            \n            QA Device:\n            " + isQaDevice() + "\n            "
        );
    }
    
    /**
     * Writes the version, then the server section, then the identifiers and flags. A null flag
     * skips updateBooleanState, so the row keeps whatever text and background it had before.
     */
    private void updateDeviceInfo() {
        TextView growVersionText = textGrowVersion;
        if (growVersionText != null) {
            growVersionText.setText(getGrowVersion());
        }
        updateServerInfo();
        TextView apiKeyText = textApiKey;
        if (apiKeyText != null) {
            apiKeyText.setText(getApiKey());
        }
        TextView bundleIdText = textBundleId;
        if (bundleIdText != null) {
            bundleIdText.setText(getBundleId());
        }
        TextView deviceIdText = textDeviceId;
        if (deviceIdText != null) {
            deviceIdText.setText(getGrowDeviceId());
        }
        TextView pushTokenText = textPushToken;
        if (pushTokenText != null) {
            pushTokenText.setText(getPushToken());
        }
        TextView analyticsEnabledText = textAnalyticsEnabled;
        if (analyticsEnabledText != null) {
            Boolean analyticsEnabled = getAnalyticsEnabled();
            if (analyticsEnabled != null) {
                updateBooleanState(analyticsEnabledText, analyticsEnabled);
            }
        }
        TextView notificationsEnabledText = textNotificationsEnabled;
        if (notificationsEnabledText != null) {
            Boolean notificationsEnabled = getNotificationsEnabled();
            if (notificationsEnabled != null) {
                updateBooleanState(notificationsEnabledText, notificationsEnabled);
            }
        }
        TextView qaDeviceText = textQaDevice;
        if (qaDeviceText != null) {
            Boolean isQaDevice = isQaDevice();
            if (isQaDevice != null) {
                updateBooleanState(qaDeviceText, isQaDevice);
            }
        }
    }
    
    /**
     * Fills the three server rows. The initialized branch sets visibility explicitly because an
     * earlier pass through the other branch may have hidden the request and network views. The
     * authentication row is never hidden; when uninitialized it shows "Not initialized" with the
     * error icon.
     */
    private void updateServerInfo() {
        int visibility;
        ImageView imageView;
        if (Grow.Companion.isInitialized$sdk_release()) {
            TextView authenticationText = textServerInfoAuthenticated;
            if (authenticationText != null) {
                authenticationText.setText(getAuthentication());
            }
            ImageView authenticationIcon = iconServerInfoAuthenticated;
            if (authenticationIcon != null) {
                authenticationIcon.setImageResource(getAuthenticationStatusIcon());
            }
            TextView requestsText = textServerInfoRequests;
            if (requestsText != null) {
                requestsText.setText(getRequestsAllowed());
            }
            TextView requestsTextView = textServerInfoRequests;
            if (requestsTextView != null) {
                requestsTextView.setVisibility(View.VISIBLE);
            }
            ImageView requestsIcon = iconServerInfoRequests;
            if (requestsIcon != null) {
                requestsIcon.setImageResource(getRequestsAuthorizationStatusIcon());
            }
            ImageView requestsIconView = iconServerInfoRequests;
            if (requestsIconView != null) {
                requestsIconView.setVisibility(View.VISIBLE);
            }
            TextView networkText = textServerInfoNetwork;
            if (networkText != null) {
                networkText.setText(getNetworkConnection());
            }
            TextView networkTextView = textServerInfoNetwork;
            if (networkTextView != null) {
                networkTextView.setVisibility(View.VISIBLE);
            }
            ImageView networkIcon = iconServerInfoNetwork;
            if (networkIcon != null) {
                networkIcon.setImageResource(getNetworkStatusIcon());
            }
            // The network icon's visibility is set once after the branch, using the value each
            // branch chose. A null icon returns early and skips that step.
            imageView = iconServerInfoNetwork;
            if (imageView == null) {
                return;
            }
            visibility = 0;
        } else {
            TextView authenticationText = textServerInfoAuthenticated;
            if (authenticationText != null) {
                authenticationText.setText("Not initialized");
            }
            ImageView authenticationIcon = iconServerInfoAuthenticated;
            if (authenticationIcon != null) {
                authenticationIcon.setImageResource(R.drawable.ic_circle_error);
            }
            TextView requestsText = textServerInfoRequests;
            if (requestsText != null) {
                requestsText.setVisibility(View.GONE);
            }
            ImageView requestsIcon = iconServerInfoRequests;
            if (requestsIcon != null) {
                requestsIcon.setVisibility(View.GONE);
            }
            TextView networkText = textServerInfoNetwork;
            if (networkText != null) {
                networkText.setVisibility(View.GONE);
            }
            imageView = iconServerInfoNetwork;
            if (imageView == null) {
                return;
            }
            visibility = 8;
        }
        imageView.setVisibility(visibility);
    }
    
    /**
     * The public constructor takes a marker argument it ignores and delegates to the private
     * no-argument constructor, which the static Companion field uses via a null marker.
     */
    public static final class Companion {
        private Companion() {
        }
        
        public /* synthetic */ Companion(DefaultConstructorMarker marker) {
            this();
        }
    }
}
