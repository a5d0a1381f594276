/*
 * Gathers device facts (form factor, maker, model, OS release, language, time zone, analytics and
 * tracking flags, user id, FCM push token and notification state) into one mutable DeviceInfo
 * record and sends it to the server through RequestManager. Public setters store the new value in
 * DefaultsManager on the caller's thread and then post a Runnable to a private HandlerThread,
 * where the matching private method edits pendingInfo and asks for a send. Sending is debounced:
 * one delayed RunnableSendInfo runs per timeWindow, skips the request when nothing changed since
 * the last accepted snapshot, and reposts itself while requests succeed. After construction,
 * pendingInfo, lastInfo and the scheduled flag are only touched by code running on that handler
 * thread. Coming to the foreground triggers a push token refresh, and shutdown clears the
 * collaborators and stops the thread.
 */
package ai.meldavex.device

import ai.meldavex.Configuration
import ai.meldavex.campaign.LocalTriggerManager
import ai.meldavex.network.RequestManager
import ai.meldavex.util.ActivityLifecycleMonitor
import ai.meldavex.util.Logger
import android.app.AppOpsManager
import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Handler
import android.os.HandlerThread
import android.provider.Settings
import com.google.android.gms.tasks.Task
import com.google.firebase.messaging.FirebaseMessaging
import java.util.Date
import java.util.Locale
import java.util.TimeZone
import notifications.NotificationChannelHelper

/**
 * timeWindow is the delay in milliseconds between a change and its send; the nullable
 * collaborators are set to null by shutdownAsync, and later calls through them do nothing.
 */
internal open class DeviceInfoManager(configuration: Configuration, var context: Context, private var timeWindow: Long = 5_000L, var requestManager: RequestManager? = null, var localTriggerManager: LocalTriggerManager? = null, var logger: Logger? = null) : ActivityLifecycleMonitor.ForegroundListener {

    /**
     * Working copy that receives every change; apart from init it is only edited from Runnables
     * running on the handler thread.
     */
    private val pendingInfo: DeviceInfo
    val defaultsManager: DefaultsManager
    /**
     * Snapshot that the server accepted most recently; while it is null, the first comparison in
     * sendInfo never matches, so the first send always goes out.
     */
    private var lastInfo: DeviceInfo? = null
    private val handler: Handler
    /**
     * Keeps at most one RunnableSendInfo pending. It stays true while successful sends keep
     * reposting, and it is cleared only when nothing changed or a request failed.
     */
    private var isSendDeviceInfoScheduled = false

    init {
        // The thread must be started before its looper is read for the Handler; it runs until
        // shutdownAsync quits the looper.
        val handlerThread = HandlerThread(GROW_DEVICE_INFO_THREAD_NAME)
        handlerThread.start()
        handler = Handler(handlerThread.looper)

        val isEnabledByDefault = configuration.isAnalyticsEnabledByDefault
        val sharedPreferences = context.getSharedPreferences("GrowPreferences", Context.MODE_PRIVATE)
        defaultsManager = DefaultsManager(isEnabledByDefault, sharedPreferences)
        // Push fields start as null until a token arrives, and the stored user id is included only
        // when analytics is enabled.
        pendingInfo = DeviceInfo(
            type,
            Build.MANUFACTURER,
            Build.MODEL,
            defaultsManager.analyticsEnabled,
            null,
            null,
            null,
            osVersion,
            language,
            timeZoneOffset,
            timeZoneId,
            if (defaultsManager.analyticsEnabled) defaultsManager.userId else null,
            defaultsManager.trackingAllowed,
        )
    }

    /**
     * A labelRes of 0 means the label was given as literal text, so nonLocalizedLabel is used;
     * otherwise the resource is resolved in the current locale.
     */
    val applicationName: String
        get() {
            val applicationInfo = context.applicationInfo
            return if (applicationInfo.labelRes == 0) applicationInfo.nonLocalizedLabel.toString() else context.getString(applicationInfo.labelRes)
        }

    fun hasCrashed(): Boolean = defaultsManager.hasCrashed

    /**
     * Each move to the foreground refreshes the environment fields and the push token, which may
     * lead to a send.
     */
    override fun onForegroundStateChanged(isInForeground: Boolean) {
        if (isInForeground) setInternalInfoAsync()
    }

    /**
     * Acts only when notificationsAllowed is false. NEW_TASK is required because the context may
     * not be an Activity, and releases before O get the package and uid under plain extra names.
     */
    open fun openNotificationSettingsIfNeeded() {
        if (!notificationsAllowed) {
            val intent = Intent()
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                intent.action = Settings.ACTION_APP_NOTIFICATION_SETTINGS
                intent.putExtra(Settings.EXTRA_APP_PACKAGE, context.packageName)
            } else {
                intent.action = "android.settings.APP_NOTIFICATION_SETTINGS"
                intent.putExtra("app_package", context.packageName)
                intent.putExtra("app_uid", context.applicationInfo.uid)
            }
            context.startActivity(intent)
        }
    }

    fun resetHasCrashed() {
        defaultsManager.hasCrashed = false
    }

    /**
     * Posted rather than called directly, so the scheduled flag is only read on the handler
     * thread.
     */
    fun scheduleSendInfoAsync() {
        handler.post(RunnableScheduleSendInfo(this))
    }

    /**
     * Does nothing when the value is unchanged. The user id is captured now: enabling sends the
     * stored id, and disabling sends null so the server record drops it.
     */
    open fun setAnalyticsEnabled(enabled: Boolean) {
        if (enabled == defaultsManager.analyticsEnabled) return
        val userId = if (enabled) defaultsManager.userId else null
        defaultsManager.analyticsEnabled = enabled
        handler.post(RunnableSetAnalyticsEnabled(this, enabled, userId))
        logger?.d("Set analytics " + if (enabled) "enabled" else "disabled")
    }

    /**
     * Deduplicated against the stored token, so repeated Firebase callbacks with the same token
     * post nothing.
     */
    fun setFirebasePushToken(value: String) {
        if (value == defaultsManager.pushToken) return
        defaultsManager.pushToken = value
        handler.post(RunnableSetPushToken(this, value))
        logger?.i("Updated FCM push token to \"$value\"")
    }

    fun setHasCrashed() {
        defaultsManager.hasCrashed = true
    }

    /**
     * The Firebase callback may run on another thread, so its result is posted to the handler. If
     * retrieval fails and "abc" is stored, "abc" is still sent; if nothing is stored, null clears
     * the push fields.
     */
    fun setInternalInfoAsync() {
        getFirebasePushToken { token, errorMessage ->
            // Falls back to the last stored token when none could be retrieved
            val finalToken = token ?: run {
                if (errorMessage != null) {
                    logger?.e("Failed to retrieve FCM token, $errorMessage")
                } else {
                    logger?.e("Failed to retrieve FCM token")
                }
                defaultsManager.pushToken
            }
            handler.post(RunnableUpdateInfoWithPushToken(this, finalToken))
        }
    }

    open fun setTrackingAllowed(trackingAllowed: Boolean) {
        if (trackingAllowed == defaultsManager.trackingAllowed) return
        defaultsManager.trackingAllowed = trackingAllowed
        handler.post(RunnableSetTrackingAllowed(this, trackingAllowed))
        logger?.d("Set tracking " + if (trackingAllowed) "allowed" else "disallowed")
    }

    fun setUserId(userId: String?) {
        if (userId == defaultsManager.userId) return
        defaultsManager.userId = userId
        handler.post(RunnableSetUserId(this, userId))
        logger?.d("Set user id to \"$userId\"")
    }

    /**
     * Front of queue, so shutdown runs before any pending updates, which
     * removeCallbacksAndMessages then discards.
     */
    fun shutdown() {
        handler.postAtFrontOfQueue(RunnableShutdown(this))
    }

    @JvmName("updateNotificationPermissionStatusFromPermissionRequestAsync\$sdk_release")
    internal fun updateNotificationPermissionStatusFromPermissionRequestAsync(enabled: Boolean) {
        handler.post(RunnableUpdateNotificationPermissionStatusAsync(this, enabled))
    }

    /**
     * Environment fields are refreshed on every call because locale and time zone can change while
     * the app runs. Notification state is recorded only together with a token, and a null token
     * clears all three push fields.
     */
    private fun updateInfoWithPushToken(pushToken: String?) {
        pendingInfo.type = type
        pendingInfo.language = language
        pendingInfo.osVersion = osVersion
        pendingInfo.timeZone = timeZoneOffset
        pendingInfo.timeZoneId = timeZoneId
        if (pushToken != null) {
            logger?.i("Current FCM push token \"$pushToken\"")
            val notificationsEnabled = notificationsAllowed
            pendingInfo.notificationsEnabled = notificationsEnabled
            pendingInfo.pushToken = pushToken
            pendingInfo.pushType = PushType.FCM
            updateNotificationPermissionStatusFromSystemSettings(notificationsEnabled)
        } else {
            logger?.i("No FCM push token")
            pendingInfo.notificationsEnabled = null
            pendingInfo.pushToken = null
            pendingInfo.pushType = null
        }
        scheduleSendInfo()
    }

    /**
     * Reports the result of a permission request at most once. Example: if the stored settings
     * state is false and enabled is true, it returns without notifying or marking the request; if
     * the stored state is null or equal, it notifies and sets the flag.
     */
    private fun updateNotificationPermissionStatusAsync(enabled: Boolean) {
        if (defaultsManager.postNotificationsPermissionHasAlreadyBeenRequested) return
        if (defaultsManager.notificationsEnabled != null && enabled != defaultsManager.notificationsEnabled) return
        localTriggerManager?.onNotificationsEnabledChanged(enabled)
        defaultsManager.postNotificationsPermissionHasAlreadyBeenRequested = true
    }

    /**
     * The first observation only records the value; after that, only a real change notifies
     * LocalTriggerManager.
     */
    private fun updateNotificationPermissionStatusFromSystemSettings(enabled: Boolean) {
        val currentNotificationsEnabled = defaultsManager.notificationsEnabled
        if (currentNotificationsEnabled != null) {
            if (enabled != currentNotificationsEnabled) {
                defaultsManager.notificationsEnabled = enabled
                localTriggerManager?.onNotificationsEnabledChanged(enabled)
            }
        } else defaultsManager.notificationsEnabled = enabled
    }

    /**
     * If postDelayed fails, the flag stays false so the next change tries again.
     */
    private fun scheduleSendInfo() {
        if (isSendDeviceInfoScheduled) return
        if (postSendInfoDelayed()) isSendDeviceInfoScheduled = true
    }

    /**
     * The copy fixes what is sent, so edits made during the request neither change it nor the
     * stored lastInfo. The response is posted back so state stays on one thread. If isInfoSent is
     * false without an error, lastInfo stays the same and the next window retries.
     */
    private fun sendInfo() {
        if (pendingInfo == lastInfo) {
            isSendDeviceInfoScheduled = false
            return
        }
        val info = pendingInfo.copy()
        requestManager?.sendDeviceInfoAsync(info) { isInfoSent, errorMessage ->
            handler.post {
                if (errorMessage != null) {
                    isSendDeviceInfoScheduled = false
                    logger?.e("Unable to send device info to server: $errorMessage")
                } else {
                    if (isInfoSent) lastInfo = info
                    // Keeps checking for changes while sending succeeds
                    postSendInfoDelayed()
                }
            }
        }
    }

    /**
     * Reads only the app-wide switch; channel state is checked separately.
     */
    private val allNotificationsEnabled: Boolean get() = (context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager).areNotificationsEnabled()

    /**
     * Any failure, including Firebase classes being absent or not initialized, is caught as a
     * Throwable and reported through the callback with a null token.
     */
    private fun getFirebasePushToken(callback: (String?, String?) -> Unit) {
        try {
            (FirebaseMessaging::class.java.getDeclaredMethod("getInstance").invoke(null) as FirebaseMessaging).token
                .addOnCompleteListener { task -> onFirebasePushTokenTask(callback, task) }
        } catch (e: Throwable) {
            callback(null, e.toString())
        }
    }

    /**
     * postDelayed returns false once the looper is quitting, which is how scheduling stops after
     * shutdown.
     */
    private fun postSendInfoDelayed(): Boolean {
        val isPostSuccessful = handler.postDelayed(RunnableSendInfo(this), timeWindow)
        if (!isPostSuccessful) logger?.e("Failed to schedule device info sending")
        return isPostSuccessful
    }

    /**
     * LocalTriggerManager is told after the send is scheduled, using the value captured when the
     * change was posted.
     */
    private fun setAnalyticsEnabledAsync(enabled: Boolean, userId: String?) {
        pendingInfo.analyticsEnabled = enabled
        pendingInfo.userId = userId
        scheduleSendInfo()
        localTriggerManager?.onAnalyticsEnabledChanged(enabled)
    }

    private fun setFirebasePushTokenAsync(pushToken: String) {
        pendingInfo.notificationsEnabled = notificationsAllowed
        pendingInfo.pushToken = pushToken
        pendingInfo.pushType = PushType.FCM
        scheduleSendInfo()
    }

    private fun setTrackingAllowedAsync(trackingAllowed: Boolean) {
        pendingInfo.trackingAllowed = trackingAllowed
        scheduleSendInfo()
    }

    /**
     * onUserLoggedIn fires only the first time a given id is seen, as recorded by DefaultsManager
     * in the shared preferences.
     */
    private fun setUserHasBeenLogged(userId: String) {
        if (!defaultsManager.doesUserHasBeenLogged(userId)) {
            defaultsManager.setUserHasBeenLogged(userId)
            localTriggerManager?.onUserLoggedIn()
        }
    }

    /**
     * The id is always stored, but it reaches pendingInfo only while analytics is enabled; the
     * login trigger fires either way.
     */
    private fun setUserIdAsync(userId: String?) {
        if (defaultsManager.analyticsEnabled) {
            pendingInfo.userId = userId
            scheduleSendInfo()
        }
        if (userId != null) setUserHasBeenLogged(userId)
    }

    /**
     * Quitting the looper makes later posts fail, so queued sends and callbacks from
     * RequestManager no longer run.
     */
    private fun shutdownAsync() {
        requestManager = null
        localTriggerManager = null
        logger = null
        handler.removeCallbacksAndMessages(null)
        handler.looper.quit()
    }

    /**
     * From O on, both the app switch and the channel must be on. Below O, the hidden app op is
     * queried by reflection. Any failure is logged and treated as allowed.
     */
    open val notificationsAllowed: Boolean
        get() = try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) allNotificationsEnabled && notificationChannelEnabled
            else {
                // Older releases only expose the notification app op through hidden members
                val appOpsManager = context.getSystemService(Context.APP_OPS_SERVICE) as AppOpsManager
                val notificationApplicationInfo = context.applicationInfo
                val packageName = context.applicationContext.packageName
                val notificationUid = notificationApplicationInfo.uid
                val appOpsManagerClass = Class.forName(AppOpsManager::class.java.name)
                val checkOpNoThrowMethod = appOpsManagerClass.getMethod("checkOpNoThrow", Integer.TYPE, Integer.TYPE, String::class.java)
                // OP_POST_NOTIFICATION is static, so the argument passed to get is ignored.
                val opPostNotificationValue = appOpsManagerClass.getDeclaredField("OP_POST_NOTIFICATION").get(Integer.TYPE) as Int
                val value = checkOpNoThrowMethod.invoke(appOpsManager, opPostNotificationValue, notificationUid, packageName) as Int
                value == AppOpsManager.MODE_ALLOWED
            }
        } catch (e: Throwable) {
            logger?.e("Failed to check notifications authorization status", e)
            true
        }

    /**
     * A missing channel counts as disabled, just like IMPORTANCE_NONE.
     */
    private val notificationChannelEnabled: Boolean get() = NotificationChannelHelper.getChannel(context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager)?.importance?.let { it != NotificationManager.IMPORTANCE_NONE } ?: false

    open val analyticsEnabled: Boolean get() = defaultsManager.analyticsEnabled

    /**
     * Large and extra-large screen size classes report "tablet"; every smaller class reports
     * "phone".
     */
    internal val type: String get() = if (context.resources.configuration.screenLayout and android.content.res.Configuration.SCREENLAYOUT_SIZE_MASK >= android.content.res.Configuration.SCREENLAYOUT_SIZE_LARGE) "tablet" else "phone"

    internal val timeZoneId: String get() = TimeZone.getDefault().id

    open val userId: String? get() = defaultsManager.userId

    private val osVersion: String get() = Build.VERSION.RELEASE

    /**
     * Three-letter ISO 639-2 code, such as "eng" rather than "en".
     */
    private val language: String get() = Locale.getDefault().isO3Language

    /**
     * Offset in milliseconds, including daylight saving only while it is in effect. Example: raw
     * 3,600,000 plus savings of 3,600,000 gives 7,200,000 in summer and 3,600,000 otherwise.
     */
    private val timeZoneOffset: Int
        get() {
            val zone = TimeZone.getDefault()
            return zone.rawOffset + if (zone.inDaylightTime(Date())) zone.dstSavings else 0
        }

    /**
     * Like each Runnable below, it carries the values captured when it was posted and forwards
     * them to a private method on the handler thread.
     */
    inner class RunnableSetUserId internal constructor(private val deviceInfoManager: DeviceInfoManager, private val userId: String?) :
        Runnable {
        override fun run() {
            deviceInfoManager.setUserIdAsync(userId)
        }
    }

    inner class RunnableShutdown internal constructor(private val deviceInfoManager: DeviceInfoManager) :
        Runnable {
        override fun run() {
            deviceInfoManager.shutdownAsync()
        }
    }

    inner class RunnableUpdateNotificationPermissionStatusAsync internal constructor(
        private val deviceInfoManager: DeviceInfoManager,
        private val enabled: Boolean,
    ) : Runnable {
        override fun run() {
            deviceInfoManager.updateNotificationPermissionStatusAsync(enabled)
        }
    }

    inner class RunnableScheduleSendInfo internal constructor(private val deviceInfoManager: DeviceInfoManager) :
        Runnable {
        override fun run() {
            deviceInfoManager.scheduleSendInfo()
        }
    }

    inner class RunnableSendInfo internal constructor(private val deviceInfoManager: DeviceInfoManager) :
        Runnable {
        override fun run() {
            deviceInfoManager.sendInfo()
        }
    }

    inner class RunnableSetAnalyticsEnabled internal constructor(private val deviceInfoManager: DeviceInfoManager, private val analyticsEnabled: Boolean, private val userId: String?) : Runnable {
        override fun run() {
            deviceInfoManager.setAnalyticsEnabledAsync(analyticsEnabled, userId)
        }
    }

    inner class RunnableSetPushToken internal constructor(
        private val deviceInfoManager: DeviceInfoManager,
        private val pushToken: String,
    ) : Runnable {
        override fun run() {
            deviceInfoManager.setFirebasePushTokenAsync(pushToken)
        }
    }

    inner class RunnableSetTrackingAllowed internal constructor(
        private val deviceInfoManager: DeviceInfoManager,
        private val trackingAllowed: Boolean,
    ) : Runnable {
        override fun run() {
            deviceInfoManager.setTrackingAllowedAsync(trackingAllowed)
        }
    }

    inner class RunnableUpdateInfoWithPushToken internal constructor(
        private val deviceInfoManager: DeviceInfoManager,
        private val pushToken: String?,
    ) : Runnable {
        override fun run() {
            deviceInfoManager.updateInfoWithPushToken(pushToken)
        }
    }

    companion object {
        private const val GROW_DEVICE_INFO_THREAD_NAME: String = "GrowDeviceInfoThread"

        /**
         * On success, the task result goes out as the token; on failure, the token is null and the
         * exception text is passed on, or null if there is no exception.
         */
        @JvmStatic
        fun onFirebasePushTokenTask(callback: (String?, String?) -> Unit, task: Task<String>) {
            if (task.isSuccessful) {
                callback(task.result, null)
            } else {
                val exception = task.exception
                callback(null, exception?.toString())
            }
        }
    }
}
