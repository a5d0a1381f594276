package ai.meldavex.push

import ai.meldavex.Configuration
import ai.meldavex.Receiver
import ai.meldavex.campaign.CampaignManager
import ai.meldavex.campaign.LocalTriggerManager
import ai.meldavex.device.DeviceInfoManager
import ai.meldavex.event.CampaignEventManager
import ai.meldavex.grow.R
import ai.meldavex.inapp.InAppController
import ai.meldavex.util.ActivityLifecycleMonitor
import ai.meldavex.util.Logger
import ai.meldavex.util.openUrl
import android.annotation.SuppressLint
import android.app.Activity
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Context.MODE_PRIVATE
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.media.AudioAttributes
import android.media.RingtoneManager
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.HandlerThread
import android.widget.RemoteViews
import androidx.core.app.NotificationCompat
import com.google.firebase.messaging.RemoteMessage
import kotlinx.serialization.decodeFromString
import kotlinx.serialization.encodeToString
import kotlinx.serialization.json.Json
import java.io.FileInputStream
import java.io.FileNotFoundException
import java.net.HttpURLConnection
import java.net.URL
import java.util.Date

/** Push messages manager
 */
internal open class PushManager(
        val configuration: Configuration,
        var eventManager: CampaignEventManager? = null,
        var inAppController: InAppController? = null,
        var deviceInfoManager: DeviceInfoManager? = null,
        var localTriggerManager: LocalTriggerManager? = null,
        var campaignManager: CampaignManager? = null,
        var isApplicationActive: Boolean = false,
        var logger: Logger? = null,
        private val context: Context
): ActivityLifecycleMonitor.ActivityListener {

    /**
     * Landing page to display when the application returns visible
     */
    private var landingIdToDisplayOnForeground: String? = null

    private val handler: Handler

    init {
        // background thread used for the message cache and notification work
        val handlerThread = HandlerThread("GrowPushManagerThread")
        handlerThread.start()
        handler = Handler(handlerThread.looper)
    }

    private fun deleteMessage(id: String, tag: String?) : Boolean {
        val messages = loadMessages()
        // Matches on both id and tag, the same key used by persistMessage and processIntent; a
        // message with the same id but another tag stays.
        messages.removeAll { it.id == id && it.tag == tag }
        // MODE_PRIVATE truncates the file, so from here on a failed write leaves the cache empty
        // or partial rather than unchanged.
        val outputStream = context.openFileOutput(CACHE_FILENAME , MODE_PRIVATE) ?: run {
            logger?.e(FAILED_TO_DELETE_MESSAGE)
            return false
        }
        try {
            val serialized = Json.encodeToString(messages)
            outputStream.bufferedWriter().use { writer ->
                writer.write(serialized)
            }
            return true
        } catch (e: Exception) {
            logger?.e(FAILED_TO_DELETE_MESSAGE, e)
            return false
        }
    }
    /**
     * Asynchronously cancel a notification and remove its message from the cache, will call [Logger.e] in case of error
     * @param messageId the push message id to delete
     * @param tag the tag associated to the message
     */
    internal fun deleteNotificationAsync(messageId: String, tag: String?) {
        handler.post { handleMessage(this, messageId, tag) }
    }

    /**
     * Helper that initializes the RemoteViews of the given notification [builder].
     * This initializes both the normal and expanded layouts.
     * Will use [message] notification title and body to display in the layout, also
     * will download and apply the [message] notification image to the layout.
     * Will call [CampaignEventManager.sendCampaignError] in case of error.
     * @param context the current context
     */
    private fun initNotificationLayout(builder: NotificationCompat.Builder, message: PushMessage, context: Context) {
        // An image failure only reports an error and falls back to the text layouts; the
        // notification is still shown.
        val bitmap = try {
            message.notification.imageUrl?.let { downloadImage(it) }
        } catch (e: Throwable) {
            eventManager?.sendCampaignError(message.id, "Failed to display notification image, $e")
            null
        }
        val normalLayout: RemoteViews
        val expandedLayout: RemoteViews
        // Image and text variants use different layouts, but all four expose the same title and
        // body view ids.
        if (bitmap != null) {
            normalLayout = RemoteViews(context.packageName, R.layout.notification_image_normal_layout)
            expandedLayout = RemoteViews(context.packageName, R.layout.notification_image_expanded_layout)
            normalLayout.setImageViewBitmap(R.id.notification_image, bitmap)
            expandedLayout.setImageViewBitmap(R.id.notification_image, bitmap)
        } else {
            normalLayout = RemoteViews(context.packageName, R.layout.notification_text_normal_layout)
            expandedLayout = RemoteViews(context.packageName, R.layout.notification_text_expanded_layout)
        }
        normalLayout.setTextViewText(R.id.notification_title, message.notification.title)
        normalLayout.setTextViewText(R.id.notification_info, message.notification.body)
        expandedLayout.setTextViewText(R.id.notification_title_expanded, message.notification.title)
        expandedLayout.setTextViewText(R.id.notification_info_expanded, message.notification.body)
        builder.setStyle(NotificationCompat.DecoratedCustomViewStyle())
        builder.setCustomContentView(normalLayout)
        builder.setCustomBigContentView(expandedLayout)
    }

    private fun loadMessages(): MutableList<PushMessage> {
        val messages: MutableList<PushMessage>
        val inputStream: FileInputStream
        try {
            // Returns an empty list on any failure, so callers cannot tell a missing cache from a
            // corrupt one; a later persist then overwrites the unreadable file.
            inputStream = context.openFileInput(CACHE_FILENAME) ?: run {
                logger?.e("Failed to open push messages file")
                return mutableListOf()
            }
            val content = inputStream.bufferedReader().use { reader -> reader.readText() }
            messages = Json.decodeFromString(content)
        } catch (e: FileNotFoundException) {
            return mutableListOf()
        } catch (e: Exception) {
            logger?.e("Failed to read push messages from file", e)
            return mutableListOf()
        }
        return messages
    }

    /**
     * Adds the given [message] in the file cache.
     * Will return true if the message has been saved.
     * @param message the message to persist
     */
    private fun persistMessage(message: PushMessage): Boolean {
        val messages = loadMessages()
        // Removing any entry with the same id and tag first keeps one cached copy per key, so a
        // resent message replaces the old one instead of duplicating it.
        messages.removeAll { it.id == message.id && it.tag == message.tag }
        messages.add(message)
        val outputStream = context.openFileOutput(CACHE_FILENAME , MODE_PRIVATE) ?: run {
            logger?.e(FAILED_TO_PERSIST_MESSAGES)
            return false
        }
        try {
            val serialized = Json.encodeToString(messages)
            outputStream.bufferedWriter().use { writer ->
                writer.write(serialized)
            }
            return true
        } catch (e: Exception) {
            logger?.e(FAILED_TO_PERSIST_MESSAGES, e)
            return false
        }
    }

    /** Create a new notification to display the given [message].
     * Will return true if the notification has been sent.
     * @param message the message to show
     * @param context the context to access the system notification service
     */
    @SuppressLint("MissingPermission")
    private fun showNotification(message: PushMessage, context: Context): Boolean {
        val builder = NotificationCompat.Builder(context, growChannelId)
        builder.priority = NotificationCompat.PRIORITY_DEFAULT
        builder.setAutoCancel(false)
        builder.setWhen(message.dateReceived)
        //only "title" and "text" are needed as custom layout is used for rendering
        builder.setContentTitle(message.notification.title)
        builder.setContentText(message.notification.body)

        //no large icon as custom layout is used
        val icon = context.resources.getIdentifier(growNotificationIcon, "drawable", context.packageName)
        builder.setSmallIcon(if (icon == 0) context.applicationInfo.icon else icon)
        builder.setSound(RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION))
        initNotificationLayout(builder, message, context)
        val intent = createContentActivityIntent(context, message)
        //add all intent extras to builder notification
        builder.setExtras(intent.extras)
        // The message hash is the request code, so each message gets a distinct PendingIntent
        // instead of reusing one with stale extras; FLAG_ONE_SHOT makes it usable once.
        builder.setContentIntent(createPendingActivityIntent(context, message.hashCode(), intent))
        builder.setDeleteIntent(Receiver.createPushMessageDismissedPendingIntent(context, message.id, message.tag))
        val notificationManager = context.getSystemService(Context.NOTIFICATION_SERVICE) as? NotificationManager
                ?: return false
        val tag = message.tag
        //send notification
        if (tag != null) {
            // The notification id is the hash of the message id, so cancel, redisplay checks and
            // deletion must use the same hash and the same tag; two messages whose ids hash
            // equally replace each other.
            notificationManager.notify(tag, message.id.hashCode(), builder.build())
        } else {
            notificationManager.notify(message.id.hashCode(), builder.build())
        }
        return true
    }

    /**
     * Parse the given [firebaseMessage] and display its notification in a synchronous way.
     * Messages that are not related to the platform are ignored.
     * @param firebaseMessage the Firebase message to handle
     */
    @Synchronized
    internal fun processFirebaseMessage(firebaseMessage: RemoteMessage)  {
        // Only payloads under the "grow" key are handled; other Firebase messages pass through
        // untouched.
        val data = firebaseMessage.data["grow"] as String?
        if (data == null) {
            logger?.d("Received a non-Grow Firebase message, will not handle it.")
            return
        }
        logger?.d("Received Grow Firebase message with payload:\n$data")
        deviceInfoManager?.setInternalInfoAsync()
        try {
            val message = Json.decodeFromString<PushMessage>(data)
            // The message is cached only if it was actually shown, so the cache holds only
            // messages that processIntent can later look up.
            if (displayNotification(message, true)) {
                persistMessageAsync(message)
            }
        } catch (e: InAppController.DownloadAssetsException) {
            logger?.e("Unable to download landing page from payload $data", e)
        } catch (e: Exception) {
            logger?.e("Failed to parse FCM message from payload $data", e)
        }

    }

    /** Returns the application launch intent used to start the content activity,
     * holding the push message extras.
     * @param context the current application context
     * @param message the associated push message
     */
    private fun createContentActivityIntent(context: Context, message: PushMessage): Intent {
        // Without a launch intent, an empty intent still carries the extras but opens nothing; the
        // campaign error reports this.
        var contentIntent = context.packageManager.getLaunchIntentForPackage(context.packageName)
        if (contentIntent == null) {
            contentIntent = Intent()
            eventManager?.sendCampaignError(message.id, "Can't set launch Intent on notification")
        }
        // With keepLauncherActivity false, CLEAR_TASK restarts the task from the launcher
        // activity; otherwise the existing task is kept.
        contentIntent.addFlags(if (configuration.keepLauncherActivity) Intent.FLAG_ACTIVITY_NEW_TASK else Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
        contentIntent.putExtra(extraIsStartedFromNotification, true)
        contentIntent.putExtra(extraMessageId, message.id)
        contentIntent.putExtra(extraTag, message.tag)
        contentIntent.putExtra(extraOpeningUrl, message.openingUrl)
        contentIntent.putExtra(extraLandingPageId, message.landingId)
        return contentIntent
    }

    /** Returns a [PendingIntent] used to open the activity indicated by the [contentIntent].
     * @param context the current application context
     * @param code the push message id, used as a request code for the pending intent
     * @param contentIntent the intent to pass to the pending intent, for example the activity intent to launch with the Extras to pass
     */
    private fun createPendingActivityIntent(context: Context, code: Int, contentIntent: Intent): PendingIntent {
        //From API 31, we need to specify the mutability of notification pending intent
        val flags = PendingIntent.FLAG_ONE_SHOT or PendingIntent.FLAG_IMMUTABLE
        return PendingIntent.getActivity(context, code, contentIntent, flags)
    }

    /**
     * Dispatch and display the given [message] notification with [updateEvent] parameter that indicate if an event must be sent when the notification is displayed
     * Will return true if the notification has been dispatched or false if there are no rights to display it
     */
    private fun displayNotification(message: PushMessage, updateEvent: Boolean): Boolean {
        // A missing deviceInfoManager counts as notifications not allowed, so nothing is shown
        // after shutdown.
        val notificationsAllowed = deviceInfoManager?.notificationsAllowed ?: false
        if (notificationsAllowed) {
            if (showNotification(message, context)) {
                // Redisplays pass false so a message restored from the cache does not send a
                // second displayed event or local trigger callback.
                if (updateEvent) {
                    eventManager?.sendCampaignDisplayed(message.id)
                    message.localTriggerId?.let { localTriggerManager?.onMessageDisplayed(it) }
                }
                // Landing assets are fetched once the notification is shown so the page can open
                // when the user taps it.
                message.landingId?.let { inAppController?.downloadAssets(it) }
                return true
            }
        } else {
            eventManager?.sendCampaignError(message.id, "Notifications are not allowed")
            message.localTriggerId?.let { localTriggerManager?.onMessageNotDisplayed(it) }
        }
        return false
    }

    /** Download the image referenced by the given [imageUrl].
     * Throws an exception if the server response is not successful or the image is too large.
     */
    private fun downloadImage(imageUrl: String): Bitmap {
        val url = URL(imageUrl)
        // Connect and read timeouts bound how long this call can block the handler or caller
        // thread.
        val conn = url.openConnection() as HttpURLConnection
        conn.connectTimeout = 10_000
        conn.readTimeout = 10_000
        if (conn.responseCode != 200) {
            throw Exception("server responded with code ${conn.responseCode}")
        }
        val imageBytes = conn.inputStream.use { it.readBytes() }
        // The whole body is read before the size check, so up to the full response sits in memory;
        // 1024*1024 bytes is 1 MiB.
        if (imageBytes.size > imageMaxSize) {
            throw Exception("image size is ${imageBytes.size}B but the maximum size allowed is ${imageMaxSize}B")
        }
        return BitmapFactory.decodeByteArray(imageBytes, 0, imageBytes.size)
    }

    /** Returns true if the [message] has already being displayed (is still visible in the notification status bar)
     * using the given [notificationManager], returns false otherwise.
     */
    private fun isMessageDisplayed(message: PushMessage, notificationManager: NotificationManager?): Boolean {
        val statusBarNotifications = notificationManager?.activeNotifications
        if (statusBarNotifications != null) {
            for (statusBarNotification in statusBarNotifications) {
                // An untagged cached message matches any notification with the same id hash; a
                // tagged one must also match the tag.
                if (statusBarNotification.id == message.id.hashCode() && (message.tag == null || message.tag == statusBarNotification.tag)) {
                    return true
                }
            }
        }
        return false
    }

    /**
     * Async wrapper for [persistMessage]
     * @param message the message to persist
     */
    private fun persistMessageAsync(message: PushMessage) {
        handler.post { persistMessage(message) }
    }

    /** Checks if the given [Intent] is originated from a push message and then
     * dispatch the parsed notification associated with it
     * @param intent the extras of the intent will be read to extract push message
     */
    private fun processIntent(intent: Intent) {
        val isStartedFromPush = intent.getBooleanExtra(extraIsStartedFromNotification, false)
        if (!isStartedFromPush) {
            return
        }
        val messageId = intent.getStringExtra(extraMessageId)
        if (messageId != null) {
            val tag = intent.getStringExtra(extraTag)
            //only handle messages that have been displayed by this SDK, and read their content from the cache
            val message = loadMessages().firstOrNull { it.id == messageId && it.tag == tag }
            if (message == null) {
                logger?.e("Push message $messageId not found, will not handle the intent")
                return
            }
            //delete notification
            deleteNotificationAsync(messageId, tag)
            //send an Action Open event
            eventManager?.sendCampaignActionOpen(messageId)
            //open the url
            message.openingUrl?.let {
                try {
                    it.openUrl(context)
                } catch (e: Throwable) {
                    eventManager?.sendCampaignError(messageId, "couldn't open url $it, $e")
                }
            }
            //open the in-app associated (if exists)
            var isInAppIntentDetected = false
            message.landingId?.let { landingId ->
                if (isApplicationActive) {
                    inAppController?.let {
                        it.forceDisplayMessage(landingId)
                        isInAppIntentDetected = true
                    }
                } else {
                    landingIdToDisplayOnForeground = landingId
                    isInAppIntentDetected = true
                }
            }
            // CLEAR_TASK restarts the app when keepLauncherActivity is false, so a dismissed
            // campaign is rechecked unless a landing page is about to open.
            if (!isInAppIntentDetected && !configuration.keepLauncherActivity) {
                inAppController?.checkCampaignDismissed()
            }
        }
    }

    /**
     * Check if all push messages are already cached, if not then display them
     */
    private fun redisplayPersistedMessages() {
        val messages = loadMessages()
        if (messages.isEmpty()) {
            return
        }
        val notificationManager = context.getSystemService(Context.NOTIFICATION_SERVICE) as? NotificationManager
        for (message in messages) {
            // Only messages no longer in the status bar are shown again, so those still visible
            // are not duplicated.
            if (!isMessageDisplayed(message, notificationManager)) {
                displayNotification(message, false)
            }
        }
    }

    /**
     * Async wrapper for [redisplayPersistedMessages]
     */
    internal fun redisplayPersistedMessagesAsync() {
        handler.post { redisplayPersistedMessages() }
    }

    /**
     * This will create the dedicated push notification channel if required, works only with API level >= 26.
     * @param context the current application context
     * @param channelName the channel name the user sees (MainManager passes the configured name or the app label)
     */
    @Synchronized
    fun createNotificationChannel(context: Context, channelName: String) {
        // Create the Notification channel, works only with API level >= 26.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val notificationManager = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
            // The notifications are posted on growChannelId, so that is the channel created here.
            val notificationChannel = NotificationChannel(growChannelId, channelName, NotificationManager.IMPORTANCE_DEFAULT)
            notificationChannel.setSound(RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION), AudioAttributes.Builder()
                    .setContentType(AudioAttributes.CONTENT_TYPE_SONIFICATION)
                    .setUsage(AudioAttributes.USAGE_NOTIFICATION)
                    .build())
            notificationManager.createNotificationChannel(notificationChannel)
        }
    }

    /**
     * This will be called when an intent is received inside the content activity
     * @param intent the intent to handle
     */
    internal fun onNewIntent(intent: Intent?) {
        if (intent != null) {
            processIntent(intent)
        }
    }

    /**
     * Updates the application active state, and displays the pending landing page once the application becomes active
     */
    internal fun setApplicationActive(active: Boolean) {
        // Only a change of state matters, so repeated calls with the same value do nothing.
        if (isApplicationActive == active) {
            return
        }
        isApplicationActive = active
        if (active) {
            // display the landing page received while the application was in background
            landingIdToDisplayOnForeground?.let {
                // Cleared before display so the landing page is shown only once.
                landingIdToDisplayOnForeground = null
                inAppController?.forceDisplayMessage(it)
            }
        }
    }

    /**
     * Method used to display the push associated with the given local trigger [messageId].
     * If the associated push is not found then an event error will be sent
     */
    @Synchronized
    internal open fun displayLocalTriggerNotification(messageId: String) {
        campaignManager?.getMessage(messageId)?.let { message ->
            message.contents.grow?.let {
                // A local trigger message is stamped with the current time and linked to its
                // trigger id so displayed or not-displayed callbacks reach the trigger manager.
                it.dateReceived = Date().time
                it.localTriggerId = messageId
                if (displayNotification(it, true)) {
                    persistMessageAsync(it)
                }
            } ?: run {
                eventManager?.sendCampaignError(messageId, "Push message definition not found")
                return
            }
        } ?: run {
            eventManager?.sendCampaignError(messageId, "Push campaign not found")
            return
        }
    }

    @Synchronized
    fun shutdown() {
        // The collaborators become null, so later calls still run but their null-safe calls do
        // nothing and displayNotification returns false; the handler thread keeps running.
        logger = null
        inAppController = null
        eventManager = null
        deviceInfoManager = null
        localTriggerManager = null
        campaignManager = null
    }

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
        //do not handle the new intent if the activity is recreated
        if (savedInstanceState != null) {
            return
        }
        val intent = activity.intent
        processIntent(intent)
    }

    companion object {
        // The handler tasks of persistMessageAsync and deleteNotificationAsync, under the names the
        // runnables campaign.DispatchRunnable (case 8) and campaign.MultiTask (case 1) call.
        @JvmStatic
        fun handlePushMessage(pushManager: PushManager, message: PushMessage) {
            pushManager.persistMessage(message)
        }

        @JvmStatic
        fun handleMessage(pushManager: PushManager, messageId: String, tag: String?) {
            val notificationManager = pushManager.context.getSystemService(Context.NOTIFICATION_SERVICE) as? NotificationManager
            notificationManager?.let { manager ->
                tag?.let { manager.cancel(it, messageId.hashCode()) } ?: manager.cancel(messageId.hashCode())
            }
            // Runs on the handler thread after the cancel, so the cache rewrite is serialized with
            // persistMessageAsync and cannot interleave with another write.
            pushManager.deleteMessage(messageId, tag)
        }

        private const val growNotificationIcon = "ic_grow_notification"
        internal const val CACHE_FILENAME = "push_cache.grow"
        internal const val FAILED_TO_DELETE_MESSAGE = "Failed to delete push messages"
        internal const val FAILED_TO_PERSIST_MESSAGES = "Failed to persist push messages"
        /**
         * 1024*1024 = 1,048,576 bytes.
         */
        private const val imageMaxSize = 1024*1024 //1M max-size as we load images in memory
        internal const val growChannelId = "ai.meldavex.grow.channelId"
        private const val extraTag = "Tag"
        internal const val extraMessageId = "MessageId"
        private const val extraOpeningUrl = "OpeningUrl"
        internal const val extraLandingPageId = "LandingPageId"
        internal const val extraIsStartedFromNotification = "IsStartedFromNotification"
    }
}
