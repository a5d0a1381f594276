/*
 * Holds the settings fixed at construction and exposes them through read-only getters that satisfy
 * Grow.Configuration. The constructor passes apiKey, configurationDomain and urlProtocol, each
 * with its own name, to a_2.H before it assigns any field. The other seven arguments are stored as
 * given, with no check in this class, so appLinkDomains, notificationChannelName,
 * isTestModeEnabled and onConsoleLog can hold null.
 */
package ai.meldavex;

import listeners.ConsoleLogListener;

import com.google.gson.internal.bind.a_2;

public class Configuration implements Grow.Configuration {
    private final String apiKey;
    private final String configurationDomain;
    private final String urlProtocol;
    private final boolean isVerboseEnabled;
    private final boolean isAnalyticsEnabledByDefault;
    /**
     * The array reference is kept as passed, and getAppLinkDomains returns that same reference, so
     * changing one of its elements changes what every later reader sees.
     */
    private final String[] appLinkDomains;
    private final String notificationChannelName;
    /**
     * A boxed Boolean, unlike the other flags, so it has a third state, null, besides true and
     * false; isTestModeEnabled returns it unchanged, and unboxing a null throws
     * NullPointerException.
     */
    private final Boolean isTestModeEnabled;
    private final boolean keepLauncherActivity;
    private final ConsoleLogListener onConsoleLog;

    public Configuration(String apiKey, String configurationDomain, String urlProtocol, boolean isVerboseEnabled,
                         boolean isAnalyticsEnabledByDefault, String[] appLinkDomains, String notificationChannelName,
                         Boolean isTestModeEnabled, boolean keepLauncherActivity, ConsoleLogListener onConsoleLog) {
        // Only these three arguments go through a_2.H, and all three calls run before any field is
        // written.
        a_2.H(apiKey, "apiKey");
        a_2.H(configurationDomain, "configurationDomain");
        a_2.H(urlProtocol, "urlProtocol");

        this.apiKey = apiKey;
        this.configurationDomain = configurationDomain;
        this.urlProtocol = urlProtocol;
        this.isVerboseEnabled = isVerboseEnabled;
        this.isAnalyticsEnabledByDefault = isAnalyticsEnabledByDefault;
        this.appLinkDomains = appLinkDomains;
        this.notificationChannelName = notificationChannelName;
        this.isTestModeEnabled = isTestModeEnabled;
        this.keepLauncherActivity = keepLauncherActivity;
        this.onConsoleLog = onConsoleLog;
    }

    public final ConsoleLogListener getOnConsoleLog() {
        return onConsoleLog;
    }

    public final String getApiKey() {
        return apiKey;
    }

    public final String[] getAppLinkDomains() {
        return appLinkDomains;
    }

    public final String getConfigurationDomain() {
        return configurationDomain;
    }

    public final boolean getKeepLauncherActivity() {
        return keepLauncherActivity;
    }

    public final String getNotificationChannelName() {
        return notificationChannelName;
    }

    public final String getUrlProtocol() {
        return urlProtocol;
    }

    public final boolean isAnalyticsEnabledByDefault() {
        return isAnalyticsEnabledByDefault;
    }

    public final Boolean isTestModeEnabled() {
        return isTestModeEnabled;
    }

    public final boolean isVerboseEnabled() {
        return isVerboseEnabled;
    }
}
