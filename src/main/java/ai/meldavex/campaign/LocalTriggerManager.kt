package ai.meldavex.campaign

import ai.meldavex.attribute.Attribute
import ai.meldavex.event.CampaignEventManager
import ai.meldavex.event.Event
import ai.meldavex.inapp.InAppController
import ai.meldavex.push.PushManager
import ai.meldavex.util.Logger
import android.app.AlarmManager
import android.content.BroadcastReceiver
import android.content.Context
import android.content.SharedPreferences
import android.os.Handler
import android.os.HandlerThread

/**
 * Local triggers: the SDK's hooks (events logged, attributes changed, messages shown...) and the
 * alarms of delayed messages. Only the collaborators, the thread and the broadcast hand-over are
 * here so far; the evaluation of campaign trigger conditions is not written yet (the campaigns
 * work package), so no hook displays anything.
 */
internal class LocalTriggerManager(
    private val sharedPreferences: SharedPreferences,
    private val context: Context,
    private val alarmManager: AlarmManager
) {
    private val thread = HandlerThread("GrowLocalTriggerThread").apply { start() }
    private val handler = Handler(thread.looper)
    private var logger: Logger? = null
    private var campaignManager: CampaignManager? = null
    private var eventManager: CampaignEventManager? = null
    private var inAppController: InAppController? = null
    private var pushController: PushManager? = null

    fun setLogger(logger: Logger?) {
        this.logger = logger
    }

    fun setCampaignManager(campaignManager: CampaignManager?) {
        this.campaignManager = campaignManager
    }

    fun setEventManager(eventManager: CampaignEventManager?) {
        this.eventManager = eventManager
    }

    fun setInAppController(inAppController: InAppController?) {
        this.inAppController = inAppController
    }

    fun setPushController(pushController: PushManager?) {
        this.pushController = pushController
    }

    fun update(refreshed: Boolean = true) {
    }

    fun onEventLogged(event: Event) {
    }

    fun onAttributeChanged(attribute: Attribute) {
    }

    fun onNotificationsEnabledChanged(enabled: Boolean) {
    }

    fun onAnalyticsEnabledChanged(enabled: Boolean) {
    }

    fun onUserLoggedIn() {
    }

    fun onMessageDisplayed(messageId: String) {
    }

    fun onMessageNotDisplayed(messageId: String) {
    }

    // The receiver hands its broadcast over; it is finished on this thread.
    fun onDelayExpired(messageId: String, pendingResult: BroadcastReceiver.PendingResult) {
        handler.post { pendingResult.finish() }
    }

    fun rescheduleAlarms(pendingResult: BroadcastReceiver.PendingResult) {
        handler.post { pendingResult.finish() }
    }

    fun shutdown() {
        handler.removeCallbacksAndMessages(null)
        thread.quitSafely()
        logger = null
        campaignManager = null
        eventManager = null
        inAppController = null
        pushController = null
    }
}
