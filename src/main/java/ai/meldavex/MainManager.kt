/*
 * Builds the SDK's managers, wires them to each other and starts them, then tracks the app's
 * lifecycle to send install, update, launch, foreground and background events. The secondary
 * constructor creates every collaborator and shares one SharedPreferences among several of them.
 * The init block then injects dependencies by property assignment, starts request initialization
 * and records install and update state. Afterwards, foreground and connectivity callbacks from the
 * monitors drive event sending, campaign refreshes and in-app display. Persisted keys (stored app
 * version, last background time, pending launch flag, device id) carry state between runs and
 * between callbacks.
 */
package ai.meldavex

import ai.meldavex.attribute.AttributeManager
import ai.meldavex.campaign.CampaignManager
import ai.meldavex.campaign.LocalTriggerManager
import ai.meldavex.device.DeviceInfoManager
import ai.meldavex.device.RequestNotificationAuthorizationActivity
import ai.meldavex.event.CampaignEventManager
import ai.meldavex.event.EventManager
import ai.meldavex.inapp.InAppController
import ai.meldavex.inapp.InAppDisplayer
import ai.meldavex.network.RequestManager
import ai.meldavex.network.RequestSender
import ai.meldavex.push.PushManager
import ai.meldavex.util.ActivityLifecycleMonitor
import ai.meldavex.util.BlacklistManager
import ai.meldavex.util.CrashHandler
import ai.meldavex.util.Logger
import ai.meldavex.util.NetworkStateMonitor
import ai.meldavex.util.getAppVersion
import ai.meldavex.util.sha256

import android.app.AlarmManager
import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.os.Build
import android.provider.Settings

import java.util.Date
import java.util.Locale

/**
 * All collaborators come in through the primary constructor, so each can be substituted. The class
 * registers itself as a foreground listener and a connectivity listener in the init block.
 */
internal open class MainManager(
    val context: Context,
    val logger: Logger,
    val configuration: Configuration,
    val pushManager: PushManager,
    open val deviceInfoManager: DeviceInfoManager,
    open val eventManager: EventManager,
    open val campaignEventManager: CampaignEventManager,
    val attributeManager: AttributeManager,
    open val inAppController: InAppController,
    private val campaignManager: CampaignManager,
    internal val localTriggerManager: LocalTriggerManager,
    private val blacklistManager: BlacklistManager,
    val requestManager: RequestManager,
    private val activityLifecycleMonitor: ActivityLifecycleMonitor,
    val networkStateMonitor: NetworkStateMonitor,
    private val sharedPreferences: SharedPreferences,
    private val crashHandler: CrashHandler
) : ActivityLifecycleMonitor.ForegroundListener, NetworkStateMonitor.Listener {

    /**
     * Builds the default object graph. The same SharedPreferences instance goes to the attribute,
     * in-app, campaign, trigger and request managers, so reset() below clears their stored data
     * too.
     */
    constructor(context: Context, configuration: Configuration, sharedPreferences: SharedPreferences) : this(
        context = context,
        logger = Logger(context, configuration.isVerboseEnabled, configuration),
        configuration = configuration,
        pushManager = PushManager(configuration, context = context),
        deviceInfoManager = DeviceInfoManager(configuration, context),
        eventManager = EventManager(context = context),
        campaignEventManager = CampaignEventManager(context = context),
        attributeManager = AttributeManager(sharedPreferences = sharedPreferences, context = context),
        inAppController = InAppController(InAppDisplayer(context = context), sharedPreferences, context = context),
        campaignManager = CampaignManager(context = context, sharedPreferences = sharedPreferences),
        localTriggerManager = LocalTriggerManager(
            sharedPreferences,
            context = context,
            alarmManager = context.getSystemService(Context.ALARM_SERVICE) as AlarmManager
        ),
        blacklistManager = BlacklistManager(null, context),
        requestManager = RequestManager(
            configuration,
            sharedPreferences,
            requestSender = RequestSender(
                apiKey = configuration.apiKey,
                sdkVersion = "1.3.2",
                appVersion = getAppVersion(context),
                packageName = context.packageName,
                deviceId = getDeviceId(sharedPreferences, context),
                context = context
            ),
            context = context
        ),
        activityLifecycleMonitor = ActivityLifecycleMonitor(context),
        networkStateMonitor = NetworkStateMonitor(context, null),
        sharedPreferences = sharedPreferences,
        crashHandler = CrashHandler()
    ) {
        // The RequestSender argument above already called getDeviceId, which persisted the id, so
        // this call reads the stored value.
        val deviceId = getDeviceId(sharedPreferences, context)
        logger.i(
            """
            
            -----------------------------------------------------
            Grow SDK v1.3.2
            Package name: ${context.packageName}
            Device id: $deviceId
            -----------------------------------------------------
            [App Configuration]
            API Key: ****${configuration.apiKey?.takeLast(4)}
            Is Verbose Enabled: ${configuration.isVerboseEnabled}
            App Link Domains: ${configuration.appLinkDomains}
            Is Analytics Enabled By Default: ${configuration.isAnalyticsEnabledByDefault}
            Keep Launcher Activity: ${configuration.keepLauncherActivity}
            -----------------------------------------------------
        """.trimIndent()
        )
        // Secondary details go to the debug level, while the block above goes to the info level.
        logger.d(
            """
            
            -----------------------------------------------------
            Url Protocol: ${configuration.urlProtocol}
            Configuration Domain: ${configuration.configurationDomain}
            Test Mode Active: ${configuration.isTestModeEnabled}
            App Version: ${getAppVersion(context)}
            OS Version: ${Build.VERSION.RELEASE}
            Type: ${deviceInfoManager.type}
            Model: ${Build.MODEL}
            Language: ${Locale.getDefault().isO3Language}
            TimeZone: ${deviceInfoManager.timeZoneId}
            -----------------------------------------------------
        """.trimIndent()
        )

        // The logger is attached before this class registers as a listener.
        networkStateMonitor.setLogger(logger)
        networkStateMonitor.addListener(this)

        // Without a configured channel name, the application's label is used as the notification
        // channel name.
        val channelName = configuration.notificationChannelName
            ?: context.applicationInfo.loadLabel(context.packageManager).toString()
        pushManager.createNotificationChannel(context, channelName)
        activityLifecycleMonitor.addActivityListener(pushManager)
        activityLifecycleMonitor.addForegroundListener(this)

        // Dependencies are assigned as properties instead of passed to constructors because some
        // references are circular. For example, pushManager gets localTriggerManager while
        // localTriggerManager gets pushManager as its push controller, and inAppController and
        // localTriggerManager likewise reference each other.
        campaignManager.logger = logger
        campaignManager.requestManager = requestManager
        deviceInfoManager.logger = logger
        deviceInfoManager.requestManager = requestManager
        deviceInfoManager.localTriggerManager = localTriggerManager
        attributeManager.logger = logger
        attributeManager.requestManager = requestManager
        attributeManager.deviceInfoManager = deviceInfoManager
        attributeManager.blacklistManager = blacklistManager
        attributeManager.localTriggerManager = localTriggerManager
        eventManager.logger = logger
        eventManager.requestManager = requestManager
        eventManager.deviceInfoManager = deviceInfoManager
        eventManager.blacklistManager = blacklistManager
        eventManager.localTriggerManager = localTriggerManager
        // campaignEventManager is a separate instance from eventManager. It is the one handed to
        // the in-app controller, push manager and trigger manager as their event manager, while
        // lifecycle and crash events go through eventManager.
        campaignEventManager.logger = logger
        campaignEventManager.requestManager = requestManager
        campaignEventManager.deviceInfoManager = deviceInfoManager
        campaignEventManager.blacklistManager = blacklistManager
        campaignEventManager.localTriggerManager = localTriggerManager
        requestManager.logger = logger
        requestManager.networkStateMonitor = networkStateMonitor
        requestManager.blacklistManager = blacklistManager
        // On failure the error is only logged. On success, queued attributes and events are
        // scheduled for sending.
        requestManager.initialize { error ->
            if (error != null) {
                logger.e("SDK initialization error: $error")
            } else {
                attributeManager.scheduleSendAttributesAsync()
                eventManager.scheduleSendEventsAsync()
            }
        }

        crashHandler.setEventManager(eventManager)
        crashHandler.setDeviceInfoManager(deviceInfoManager)

        inAppController.logger = logger
        inAppController.localTriggerManager = localTriggerManager
        inAppController.campaignManager = campaignManager
        inAppController.requestManager = requestManager
        // Campaign-related events from in-app messages are recorded through campaignEventManager,
        // not eventManager.
        inAppController.eventManager = campaignEventManager
        inAppController.networkStateMonitor = networkStateMonitor
        // This runs only after every in-app dependency above has been assigned.
        inAppController.checkCampaignDismissed()

        pushManager.logger = logger
        pushManager.inAppController = inAppController
        pushManager.eventManager = campaignEventManager
        pushManager.deviceInfoManager = deviceInfoManager
        pushManager.localTriggerManager = localTriggerManager
        pushManager.campaignManager = campaignManager
        localTriggerManager.setLogger(logger)
        localTriggerManager.setCampaignManager(campaignManager)
        localTriggerManager.setEventManager(campaignEventManager)
        localTriggerManager.setInAppController(inAppController)
        localTriggerManager.setPushController(pushManager)
        localTriggerManager.update(false)

        // This must run before saveApplicationState, which overwrites the stored version and
        // resets the crash flag that this check reads. On a first install there is no stored
        // version, so the flag becomes true; after saveApplicationState stores the version, the
        // next cold start without an update or crash sets it false.
        setShouldSendAppLaunchedEvent()
        // Install and update are exclusive. With no stored version, only installed is saved. With
        // a stored version "1.0" and a current version "1.1", updated is saved.
        if (shouldSendApplicationInstalled()) {
            eventManager.saveApplicationInstalled()
        } else if (shouldSendApplicationUpdated()) {
            eventManager.saveApplicationUpdated()
        }
        // Makes this run the baseline for the next start's install, update and crash checks.
        saveApplicationState()
        pushManager.redisplayPersistedMessagesAsync()
    }

    /**
     * Holds at most one pending authorization request; it is cleared in
     * invokeRequestNotificationAuthorizationCallback.
     */
    private var requestNotificationAuthorizationCallback: ((Boolean) -> Unit)? = null

    /**
     * A second request while one is pending gets the current notificationsAllowed value
     * immediately and starts nothing. Otherwise the callback is stored and the authorization
     * activity is started from the current activity. FLAG_ACTIVITY_SINGLE_TOP reuses that activity
     * if it is already on top. The result arrives later through
     * invokeRequestNotificationAuthorizationCallback.
     */
    fun requestNotificationAuthorization(callback: ((Boolean) -> Unit)) {
        if (hasRequestNotificationAuthorizationCallback()) {
            logger.e("A notification authorization request is already pending")
            callback(deviceInfoManager.notificationsAllowed)
        } else {
            requestNotificationAuthorizationCallback = callback
            val activity = activityLifecycleMonitor.currentActivity
            if (activity != null) {
                val intent = Intent(activity, RequestNotificationAuthorizationActivity::class.java)
                intent.flags = Intent.FLAG_ACTIVITY_SINGLE_TOP
                activity.startActivity(intent)
            }
        }
    }

    // True when the app stayed in background longer than the server-provided launch timeout (seconds)
    private fun isAppLaunchedTimeoutExpired(): Boolean {
        // Returns false when no background time is stored. Example: with a timeout of 300, the
        // limit is 300000 ms. Backgrounding at T and returning at T+301000 gives true; returning
        // at T+200000 gives false.
        return sharedPreferences.contains(KEY_LAST_BACKGROUNDED_TIME)
                && Date().time - sharedPreferences.getLong(
            KEY_LAST_BACKGROUNDED_TIME,
            0
        ) > requestManager.appLaunchTimeOut * 1000L
    }

    /**
     * Cleared once the timeout has produced a launch event, so the same background period cannot
     * trigger it again.
     */
    private fun resetLastBackgroundedTime() {
        sharedPreferences.edit().remove(KEY_LAST_BACKGROUNDED_TIME).apply()
    }

    /**
     * Removing the key makes shouldSendAppLaunchedEvent return false until
     * setShouldSendAppLaunchedEvent writes it again.
     */
    private fun resetShouldSendAppLaunchedEvent() {
        sharedPreferences.edit().remove(KEY_SHOULD_SEND_APP_LAUNCHED_EVENT).apply()
    }

    /**
     * Also clears the crash flag, so a crash counts toward only one launch event.
     */
    private fun saveApplicationState() {
        sharedPreferences.edit().putString(KEY_APP_VERSION, getAppVersion(context)).apply()
        deviceInfoManager.resetHasCrashed()
    }

    /**
     * Read by isAppLaunchedTimeoutExpired on the next return to the foreground.
     */
    private fun setLastBackgroundedTime() {
        sharedPreferences.edit().putLong(KEY_LAST_BACKGROUNDED_TIME, Date().time).apply()
    }

    /**
     * The decision is persisted so that the launch event is sent at the first foreground
     * transition, which may come well after construction. Any of three causes sets it: first
     * install, version change or a crash in the previous run.
     */
    private fun setShouldSendAppLaunchedEvent() {
        val shouldSend = shouldSendApplicationInstalled() || shouldSendApplicationUpdated()
                || deviceInfoManager.hasCrashed()
        sharedPreferences.edit().putBoolean(KEY_SHOULD_SEND_APP_LAUNCHED_EVENT, shouldSend).apply()
    }

    private fun shouldSendAppLaunchedEvent(): Boolean {
        return sharedPreferences.getBoolean(KEY_SHOULD_SEND_APP_LAUNCHED_EVENT, false)
    }

    private fun shouldSendApplicationInstalled(): Boolean {
        return !sharedPreferences.contains(KEY_APP_VERSION)
    }

    /**
     * With no stored version this returns false, so a first install is never also reported as an
     * update.
     */
    private fun shouldSendApplicationUpdated(): Boolean {
        val appVersion = sharedPreferences.getString(KEY_APP_VERSION, null)
        return if (appVersion != null) {
            appVersion != getAppVersion(context)
        } else false
    }

    /**
     * Unlike the default sender built in the secondary constructor, this one gets two extra
     * leading arguments plus the logger and network monitor.
     */
    internal fun createQaDeviceRegistrationRequestSender(): RequestSender {
        return RequestSender(
            2000L,
            3,
            apiKey = configuration.apiKey,
            sdkVersion = "1.3.2",
            appVersion = getAppVersion(context),
            packageName = context.packageName,
            deviceId = getDeviceId(sharedPreferences, context),
            logger = logger,
            networkStateMonitor = networkStateMonitor,
            context = context
        )
    }

    fun getDeviceId(): String {
        return getDeviceId(sharedPreferences, context)
    }

    fun hasRequestNotificationAuthorizationCallback(): Boolean {
        return requestNotificationAuthorizationCallback != null
    }

    /**
     * The callback is cleared after it runs, so a later requestNotificationAuthorization starts a
     * new request. With nothing pending, this only clears.
     */
    fun invokeRequestNotificationAuthorizationCallback(granted: Boolean) {
        requestNotificationAuthorizationCallback?.invoke(granted)
        requestNotificationAuthorizationCallback = null
    }

    /**
     * Losing connectivity does nothing. When the connection returns, queued events, attributes and
     * device info are scheduled for sending. Pending in-app messages and trigger updates run
     * inside the refresh callback, so they follow the campaign refresh.
     */
    override fun onConnectivityChanged(connected: Boolean) {
        if (connected) {
            eventManager.scheduleSendEventsAsync()
            attributeManager.scheduleSendAttributesAsync()
            deviceInfoManager.scheduleSendInfoAsync()
            campaignManager.refreshCampaignsFromServer {
                inAppController.displayPendingMessageIfNeeded()
                localTriggerManager.update()
            }
        }
    }

    /**
     * In the foreground, a pending launch flag takes precedence over the timeout, and each branch
     * clears its own marker so that at most one launch event is sent. A foregrounded event is
     * always sent after it. Example: with a timeout of 60, backgrounding at 10:00:00 and returning
     * at 10:00:30 gives 30000 ms ≤ 60000, so only the foregrounded event is sent. Going to the
     * background sends an event and stamps the time for that comparison.
     */
    override fun onForegroundStateChanged(foreground: Boolean) {
        inAppController.setApplicationActive(foreground)
        pushManager.setApplicationActive(foreground)
        if (foreground) {
            if (shouldSendAppLaunchedEvent()) {
                resetShouldSendAppLaunchedEvent()
                eventManager.sendApplicationLaunched()
            } else if (isAppLaunchedTimeoutExpired()) {
                resetLastBackgroundedTime()
                eventManager.sendApplicationLaunched()
            }
            eventManager.sendApplicationForegrounded()
            campaignManager.refreshCampaignsFromServer {
                inAppController.displayPendingMessageIfNeeded()
                localTriggerManager.update()
                deviceInfoManager.setInternalInfoAsync()
            }
        } else {
            eventManager.sendApplicationBackgrounded()
            setLastBackgroundedTime()
        }
    }

    /**
     * Clearing every key also removes the stored device id and app version. The next getDeviceId
     * recomputes the id, and the next construction treats the app as freshly installed.
     */
    fun reset() {
        campaignManager.clearCache()
        sharedPreferences.edit().clear().apply()
    }

    /**
     * Each owned component is shut down in turn, beginning with the two monitors that deliver this
     * class's callbacks.
     */
    fun shutdown() {
        networkStateMonitor.shutdown()
        activityLifecycleMonitor.shutdown()
        deviceInfoManager.shutdown()
        attributeManager.shutdown()
        eventManager.shutdown()
        campaignEventManager.shutdown()
        requestManager.shutdown()
        crashHandler.shutdown()
        inAppController.shutdown()
        pushManager.shutdown()
        localTriggerManager.shutdown()
        campaignManager.shutdown()
    }

    companion object {
        /**
         * The SHA-256 hex string is cut to this many characters.
         */
        private const val MAX_DEVICE_ID_SIZE = 36
        private const val KEY_APP_VERSION = "appVersion"
        private const val KEY_LAST_BACKGROUNDED_TIME = "lastBackgroundedTime"
        private const val KEY_SHOULD_SEND_APP_LAUNCHED_EVENT = "shouldSendAppLaunched"

        /**
         * The id is computed once and stored under "deviceId", and every later call returns the
         * stored value. The fallback string is returned only if reading the stored value yields
         * null.
         */
        private fun getDeviceId(preferences: SharedPreferences, context: Context): String {
            if (!preferences.contains("deviceId")) {
                // Stable id: SHA-256 of the Android id and package name, cut to the maximum id size
                val deviceId = sha256(
                    Settings.Secure.getString(context.contentResolver, Settings.Secure.ANDROID_ID) + context.packageName
                ).take(MAX_DEVICE_ID_SIZE)
                // apply() writes to disk asynchronously but updates the in-memory values at once,
                // so the getString below already sees the new id.
                preferences.edit().putString("deviceId", deviceId).apply()
            }
            return preferences.getString("deviceId", null) ?: "UNKNOWN_DEVICE_ID"
        }
    }
}
