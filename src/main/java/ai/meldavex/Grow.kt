package ai.meldavex

import listeners.ConsoleLogListener as ConsoleLogCallback
import callbacks.NotificationAuthorizationCallback

import ai.meldavex.attribute.AttributeManager
import ai.meldavex.attribute.AttributeType
import ai.meldavex.event.EventType

import android.content.Context
import android.content.Intent
import android.util.Log

import com.google.firebase.messaging.RemoteMessage

import java.util.Date

/**
 *  * The `Grow` interface serves as the central access point to the Grow SDK, which is primarily used for tracking events, managing device attributes, handling push notifications, and controlling in-app messaging.
 * This class is responsible for initializing the SDK and providing access to the core functionality via various nested classes.
 *
 * ### Key Features:
 * - **Initialization**: Initialize and configure the SDK with the necessary credentials.
 * - **Event Tracking**: Allows sending custom events, location updates, etc.
 * - **Push Notifications**: Functions for managing push notification authorization and integration with Firebase.
 * - **In-App Messaging**: Supports pausing and resuming in-app notifications.
 * - **Device and User Attributes**: Provides tools for storing device-related and user-specific data.
 * - **Privacy Controls**: Offers methods for managing privacy settings, such as allowing/disallowing tracking and handling data removal requests.
 *
 */
interface Grow {

    interface Configuration
    //region lifecycle
    companion object {
        /**
         * Initializes the Grow SDK with the given configuration.
         * @param context Application context.
         * @param configuration Configuration object for the SDK, providing necessary settings for initialization.
         */
        @JvmStatic
        fun start(context: Context, configuration: Configuration) {
            // A second start is ignored (and logged), so the first configuration stays in effect
            // until shutdown.
            if (isNotInitialized()) {
                // Only the application context is kept, so no Activity is held past its lifetime.
                mainManager = MainManager(
                    context.applicationContext,
                    configuration as ai.meldavex.Configuration,
                    context.getSharedPreferences("GrowPreferences", Context.MODE_PRIVATE)
                )
            }
        }

        /**
         * Checks if the SDK has not been initialized yet.
         * @return `true` if the SDK is not initialized, `false` otherwise.
         */
        private fun isNotInitialized(): Boolean {
            // Unlike isInitialized, this logs when the answer is "already initialized", which is
            // the case in which callers skip their work.
            return if (mainManager != null) {
                Log.e("GrowSDK", "Grow SDK is already initialized")
                false
            } else {
                true
            }
        }

        /**
         * Checks if the SDK is initialized. Logs an error if it is not.
         * @return `true` if the SDK is initialized, `false` otherwise.
         */
        @JvmName("isInitialized\$sdk_release")
        internal fun isInitialized(): Boolean {
            // Every public entry point checks this first, so calls made before start or after
            // shutdown are no-ops that return defaults and log an error.
            return if (mainManager == null) {
                Log.e("GrowSDK", "Grow SDK is not initialized")
                false
            } else {
                true
            }
        }

        /**
         * Resets the SDK.
         */
        fun reset() {
            if (isInitialized()) {
                // reset keeps the manager, unlike shutdown, so the SDK stays usable afterwards.
                mainManager?.reset()
            }
        }

        /**
         * Shuts down the SDK.
         * After calling this, the SDK must be reinitialized to be used again.
         */
        fun shutdown() {
            if (isInitialized()) {
                mainManager?.shutdown()
                // Clearing the reference is what lets start build a fresh manager later.
                mainManager = null
            }
        }

    }
    //endregion

    //region enums
    /**
     * Enum representing different log severity levels.
     * These levels determine the importance of log messages.
     */
    enum class Severity {
        /** Debug level for detailed debugging information */
        DEBUG,
        /** Informational level for general information */
        INFO,
        /** Warning level for potential issues */
        WARNING,
        /** Error level for critical problems */
        ERROR;
    }
    //endregion

    /**
     * Builder class for creating a `Configuration` instance for the Grow SDK.
     * @param apiKey The API key for the Grow SDK.
     */
    class ConfigurationBuilder(internal val apiKey: String) {
        /**
         * Defaults used when a setter is never called. Test mode stays null rather than false, so
         * the built configuration can tell "unset" apart from an explicit choice.
         */
        private var configurationDomain = "valet.example"
        private var urlProtocol = "https"
        private var isVerboseEnabled = false
        private var isAnalyticsEnabledByDefault = true
        private var appLinkDomains: Array<String>? = null
        private var notificationChannelName: String? = null
        private var isTestModeEnabled: Boolean? = null
        private var keepLauncherActivity = false
        private var onConsoleLog: ConsoleLogCallback? = null

        /**
         * Sets the configuration domain for the SDK.
         * @param value The domain.
         * @return The builder for chaining.
         */
        fun setConfigurationDomain(value: String) = apply {
            // Every setter is ignored once the SDK is running, so a builder changed after start
            // has no effect on the active configuration.
            if (isNotInitialized()) {
                configurationDomain = value
            }
        }

        /**
         * Sets the URL protocol for the SDK.
         * @param value The protocol.
         * @return The builder for chaining.
         */
        fun setUrlProtocol(value: String) = apply {
            if (isNotInitialized()) {
                urlProtocol = value
            }
        }

        /**
         * Enables or disables verbose logging.
         * @param isVerboseEnabled Whether verbose logging is enabled.
         * @return The builder for chaining.
         */
        fun setIsVerboseEnabled(isVerboseEnabled: Boolean) = apply {
            if (isNotInitialized()) {
                this.isVerboseEnabled = isVerboseEnabled
            }
        }

        /**
         * Sets whether analytics should be enabled by default.
         * @param isAnalyticsEnabledByDefault Whether analytics is enabled by default.
         * @return The builder for chaining.
         */
        fun setAnalyticsEnabledByDefault(isAnalyticsEnabledByDefault: Boolean) = apply {
            if (isNotInitialized()) {
                this.isAnalyticsEnabledByDefault = isAnalyticsEnabledByDefault
            }
        }

        /**
         * Sets the app link domains.
         * @param value The domains.
         * @return The builder for chaining.
         */
        fun setAppLinkDomains(value: Array<String>) = apply {
            if (isNotInitialized()) {
                appLinkDomains = value
            }
        }

        /**
         * Sets the notification channel name.
         * @param value The channel name.
         * @return The builder for chaining.
         */
        fun setNotificationChannelName(value: String) = apply {
            if (isNotInitialized()) {
                notificationChannelName = value
            }
        }

        /**
         * Enables or disables test mode.
         * @param enabled Whether test mode is enabled.
         * @return The builder for chaining.
         */
        fun setIsTestModeEnabled(enabled: Boolean) = apply {
            if (isNotInitialized()) {
                isTestModeEnabled = enabled
            }
        }

        /**
         * Sets whether the launcher activity should be kept.
         * @param keepLauncherActivity Whether to keep the launcher activity.
         * @return The builder for chaining.
         */
        fun setKeepLauncherActivity(keepLauncherActivity: Boolean) = apply {
            if (isNotInitialized()) {
                this.keepLauncherActivity = keepLauncherActivity
            }
        }

        /**
         * Sets whether the launcher activity should be kept.
         * @param keepLauncherActivity Whether to keep the launcher activity.
         * @return The builder for chaining.
         */
        fun keepLauncherActivity(keepLauncherActivity: Boolean) = apply {
            // Alias that delegates to setKeepLauncherActivity, so both names share the same
            // initialization check.
            setKeepLauncherActivity(keepLauncherActivity)
        }

        /**
         * Sets a callback for console log messages.
         *
         * @param callback The callback function.
         * @return The builder for chaining.
         */
        fun setOnConsoleLog(callback: ConsoleLogCallback) = apply {
            if (isNotInitialized()) {
                onConsoleLog = callback
            }
        }

        /**
         * Builds the `Configuration` instance with the provided settings.
         * @return The `Configuration` instance.
         */
        fun build(): Configuration {
            // build itself has no initialization check, so it always returns a configuration, even
            // while the SDK is running.
            return ai.meldavex.Configuration(
                apiKey,
                configurationDomain,
                urlProtocol,
                isVerboseEnabled,
                isAnalyticsEnabledByDefault,
                appLinkDomains,
                notificationChannelName,
                isTestModeEnabled,
                keepLauncherActivity,
                onConsoleLog
            )
        }
    }

    /**
     * Event management class.
     */
    class Events {
        // Interface for tracking events.
        interface Event {
            /**
             * put returns the event so calls can be chained before send.
             */
            fun put(key: String, value: String): Event
            fun send()
        }

        /**
         * Sends location data.
         */
        class Location {
            companion object {
                /**
                 * @param location The location to send.
                 */
                @JvmStatic
                fun send(location: android.location.Location) {
                    // Before start, or after shutdown, the location is dropped without any error
                    // being raised to the caller.
                    if (!isInitialized()) return
                    mainManager?.eventManager?.sendLocation(location)
                }
            }
        }

        /**
         * Custom event management.
         */
        class Custom {
            companion object {
                /**
                 * Creates a custom event with the specified name.
                 * @param name The name of the custom event.
                 * @return The created event.
                 */
                @JvmStatic
                fun create(name: String): Event {
                    // When the SDK is not running, an event with an empty name is returned so that
                    // chained put/send calls still compile and run.
                    return if (!isInitialized()) ai.meldavex.event.Event("", EventType.CUSTOM)
                    else ai.meldavex.event.Event(name, EventType.CUSTOM)
                }

                /**
                 * Sends a custom event with the specified name.
                 * @param name The name of the custom event.
                 */
                @JvmStatic
                fun send(name: String) {
                    // Because create never returns null, send can be called unconditionally.
                    create(name).send()
                }
            }
        }
    }

    /**
     * Attributes management class.
     */
    class Attributes {
        companion object {
            /**
             * Sets a string attribute.
             * @param key The key for the attribute.
             * @param value The value for the attribute.
             */
            @JvmStatic
            fun setString(key: String, value: String?) {
                // All values are stored as strings tagged with their type, and a null value is
                // passed through rather than skipped.
                if (!isInitialized()) return
                mainManager?.attributeManager?.saveAttributeAsync(key, value, AttributeType.STRING)
            }

            /**
             * Sets a boolean attribute.
             * @param key The key for the attribute.
             * @param value The value for the attribute.
             */
            @JvmStatic
            fun setBoolean(key: String, value: Boolean?) {
                if (!isInitialized()) return
                // Booleans are stored as "true" or "false".
                mainManager?.attributeManager?.saveAttributeAsync(key, value?.toString(), AttributeType.BOOLEAN)
            }

            /**
             * Sets a number attribute.
             * @param key The key for the attribute.
             * @param value The value for the attribute.
             */
            @JvmStatic
            fun setNumber(key: String, value: Number?) {
                if (!isInitialized()) return
                // Number.toString is used, so for example 3.0 is stored as "3.0" and 3 as "3".
                mainManager?.attributeManager?.saveAttributeAsync(key, value?.toString(), AttributeType.NUMBER)
            }

            /**
             * Sets a date attribute.
             * @param key The key for the attribute.
             * @param date The value for the attribute.
             */
            @JvmStatic
            fun setDate(key: String, date: Date?) {
                if (!isInitialized()) return
                // Dates are formatted with the shared AttributeManager.DATE_FORMAT so that stored
                // dates use the same format.
                mainManager?.attributeManager?.saveAttributeAsync(
                    key,
                    date?.let { AttributeManager.DATE_FORMAT.format(it) },
                    AttributeType.DATE
                )
            }

        }
    }

    /**
     * Device-related functionality.
     */
    class Device {
        companion object {
            /**
             * Gets the device ID.
             */
            @JvmStatic
            val deviceId: String
                get() {
                    // An empty string, not null, is returned when the SDK is not running.
                    if (!isInitialized()) return ""
                    // The !! cannot fail here because isInitialized just confirmed mainManager.
                    return mainManager!!.getDeviceId()
                }

            /**
             * Sets the user ID.
             * @param value The user ID to set.
             */
            @JvmStatic
            fun setUserId(value: String?) {
                if (!isInitialized()) return
                mainManager?.deviceInfoManager?.setUserId(value)
            }

            /**
             * Gets the user ID.
             */
            @JvmStatic
            val userId: String?
                get() {
                    // Null here can mean either that the SDK is not running or that no user ID has
                    // been set.
                    if (!isInitialized()) return null
                    return mainManager?.deviceInfoManager?.userId
                }

            /**
             * Sets analytics enabled state.
             * @param value `true` to enable, `false` to disable.
             */
            @JvmStatic
            var analyticsEnabled: Boolean
                get() {
                    // Reads as false before start, whatever the stored setting is.
                    if (!isInitialized()) return false
                    return mainManager!!.deviceInfoManager.analyticsEnabled
                }
                set(value) {
                    // Writes made before start are dropped, not queued.
                    if (!isInitialized()) return
                    mainManager?.deviceInfoManager?.setAnalyticsEnabled(value)
                }

            /**
             * Sets the Firebase push token.
             * @param value The Firebase push token
             */
            @JvmStatic
            fun setFirebasePushToken(value: String) {
                if (!isInitialized()) return
                // Tokens received before start are lost, so the token has to be set again after
                // start.
                mainManager?.deviceInfoManager?.setFirebasePushToken(value)
            }

            /**
             * Handles an incoming Firebase message.
             * @param message The Firebase message to process.
             */
            @JvmStatic
            fun processFirebaseMessage(message: RemoteMessage) {
                if (!isInitialized()) return
                // Messages that arrive while the SDK is not running are ignored.
                mainManager?.pushManager?.processFirebaseMessage(message)
            }

            /**
             * Handles new intents.
             * @param intent The intent to process.
             */
            @JvmStatic
            fun onNewIntent(intent: Intent?) {
                if (!isInitialized()) return
                // A null intent is passed on unchanged to the push manager.
                mainManager?.pushManager?.onNewIntent(intent)
            }

            /**
             * Updates the device info asynchronously.
             */
            @JvmStatic
            fun update() {
                if (!isInitialized()) return
                mainManager!!.deviceInfoManager.setInternalInfoAsync()
            }

            /**
             * Gets whether notifications are allowed.
             */
            @JvmStatic
            val notificationsAllowed: Boolean
                get() {
                    // Reads as false when the SDK is not running.
                    if (!isInitialized()) return false
                    return mainManager!!.deviceInfoManager.notificationsAllowed
                }

            /**
             * Opens notification settings if needed.
             */
            @JvmStatic
            fun openNotificationSettingsIfNeeded() {
                if (!isInitialized()) return
                mainManager?.deviceInfoManager?.openNotificationSettingsIfNeeded()
            }

            /**
             * Requests notification authorization.
             * @param callback The callback to handle the result.
             */
            @JvmStatic
            fun requestNotificationAuthorization(callback: NotificationAuthorizationCallback) {
                if (!isInitialized()) return
                // When the SDK is not running the callback is never called, so the caller must not
                // wait on it.
                mainManager!!.requestNotificationAuthorization(callback)
            }

            /**
             * Pauses the in-app displaying of messages.
             */
            @JvmStatic
            fun pauseInAppDisplaying() {
                if (!isInitialized()) return
                // Pausing and resuming both require a running SDK, so a pause requested before
                // start is not remembered.
                mainManager?.inAppController?.pauseDisplaying()
            }

            /**
             * Resumes the in-app displaying of messages.
             */
            @JvmStatic
            fun resumeInAppDisplaying() {
                if (!isInitialized()) return
                mainManager?.inAppController?.resumeDisplaying()
            }
        }
    }

    /**
     * Privacy-related functionality.
     */
    class Privacy {
        companion object {
            /**
             * Requests to collect data.
             */
            @JvmStatic
            fun requestToCollectData() {
                if (!isInitialized()) return
                // Privacy requests are sent as events through the event manager, so they are
                // dropped when the SDK is not running.
                mainManager?.eventManager?.sendPrivacyCollect()
            }

            /**
             * Requests to erase data.
             */
            @JvmStatic
            fun requestToEraseData() {
                if (!isInitialized()) return
                mainManager?.eventManager?.sendPrivacyErase()
            }

            /**
             * Requests to remove the account.
             */
            @JvmStatic
            fun requestToRemoveAccount() {
                if (!isInitialized()) return
                mainManager?.eventManager?.sendPrivacyRemove()
            }

            /**
             * Sets whether tracking is allowed.
             * @param value `true` to allow tracking, `false` to disallow.
             */
            @JvmStatic
            fun setTrackingAllowed(value: Boolean) {
                if (!isInitialized()) return
                // The tracking choice is stored separately from analyticsEnabled.
                mainManager?.deviceInfoManager?.setTrackingAllowed(value)
            }
        }
    }
}
