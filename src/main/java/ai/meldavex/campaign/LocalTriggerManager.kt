/*
 * Public methods only post work to a Handler on a private HandlerThread, and the task classes run
 * that work through the companion's static functions, which call the private run and process
 * methods. Trigger progress lives in the states map, loaded from preferences once at construction
 * and written back as JSON after each change. The collaborators come in through setters and may be
 * null; work that needs a missing one is skipped. Alarms are identified by Receiver's
 * PendingIntent for the message id, which lets schedule, cancel and reschedule reach the same
 * alarm.
 */
package ai.meldavex.campaign

import ai.meldavex.Receiver
import ai.meldavex.attribute.Attribute
import ai.meldavex.event.CampaignEventManager
import ai.meldavex.event.Event
import ai.meldavex.event.EventType
import ai.meldavex.inapp.InAppController
import ai.meldavex.push.PushManager
import ai.meldavex.util.Logger
import android.app.AlarmManager
import android.content.BroadcastReceiver
import android.content.Context
import android.content.SharedPreferences
import android.os.Build
import android.os.Handler
import android.os.HandlerThread
import org.json.JSONArray
import org.json.JSONObject

/**
 * Local triggers: campaigns whose trigger conditions are counted on the device. Every input (an
 * event logged, an attribute changed, a device fact from the SDK's hooks) is counted against the
 * conditions of the active trigger campaigns; when all of a trigger's conditions are reached it
 * fires: in-app messages are marked pending and forced on screen, notification campaigns are
 * posted as local notifications, at once or after the trigger's delay through an alarm that
 * [Receiver] hands back. Counts, displays and scheduled alarms are kept in the preferences, so
 * BOOT_COMPLETED can schedule the alarms again. Everything runs on the manager's own thread.
 */
internal class LocalTriggerManager(
    private val sharedPreferences: SharedPreferences,
    private val context: Context,
    private val alarmManager: AlarmManager
) {
    /**
     * Started at construction; tasks run one at a time in posting order, so states and isEnabled
     * change one task at a time.
     */
    private val thread = HandlerThread("GrowLocalTriggerThread").apply { start() }
    private val handler = Handler(thread.looper)
    /**
     * The collaborators stay null until set and are cleared by runShutdown; every use goes through
     * a null check, so a missing one skips its step.
     */
    private var logger: Logger? = null
    private var campaignManager: CampaignManager? = null
    private var eventManager: CampaignEventManager? = null
    private var inAppController: InAppController? = null
    private var pushController: PushManager? = null

    // Off while analytics is disabled: nothing is counted and no delayed message stays scheduled.
    private var isEnabled = sharedPreferences.getBoolean(KEY_ENABLED, true)
    /**
     * Initialized after isEnabled; keyed by campaign id.
     */
    private val states: MutableMap<String, TriggerState> = loadStates()

    // Progress of one campaign's trigger.
    private class TriggerState(
        var counts: IntArray = IntArray(0),
        var cancelCounts: IntArray = IntArray(0),
        // Times of the displays within the frequency period, and of all displays.
        val displays: MutableList<Long> = mutableListOf(),
        var displayCount: Int = 0,
        // When a delayed display is due; null while none is scheduled.
        var scheduledAt: Long? = null
    )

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

    /**
     * [refreshed] is true right after the campaigns came from the server: triggers of campaigns
     * that are gone are dropped then (with a cache read at start or boot they are kept).
     */
    fun update(refreshed: Boolean = true) {
        // Passing false keeps the states of campaigns missing from the list.
        handler.post(LocalTriggerTask(this, refreshed, 1))
    }

    fun onEventLogged(event: Event) {
        handler.post(DispatchRunnable(this, 0, event))
    }

    fun onAttributeChanged(attribute: Attribute) {
        handler.post(DispatchRunnable(this, 1, attribute))
    }

    fun onNotificationsEnabledChanged(enabled: Boolean) {
        handler.post(LocalTriggerTask(this, enabled, 2))
    }

    fun onAnalyticsEnabledChanged(enabled: Boolean) {
        handler.post(LocalTriggerTask(this, enabled, 0))
    }

    fun onUserLoggedIn() {
        handler.post(TriggerRunnable(this, 0))
    }

    fun onMessageDisplayed(messageId: String) {
        handler.post(TriggerNameRunnable(this, messageId, 0))
    }

    fun onMessageNotDisplayed(messageId: String) {
        handler.post(TriggerNameRunnable(this, messageId, 1))
    }

    // The receiver hands its broadcast over; it is finished on this thread.
    fun onDelayExpired(messageId: String, pendingResult: BroadcastReceiver.PendingResult) {
        // handleBroadcast finishes the broadcast in a finally block, even if the work throws.
        handler.post(MultiTask(this, messageId, pendingResult, 0))
    }

    fun rescheduleAlarms(pendingResult: BroadcastReceiver.PendingResult) {
        handler.post(DispatchRunnable(this, 2, pendingResult))
    }

    // Work queued before the shutdown still runs; the thread ends after it.
    fun shutdown() {
        // Posted, so tasks already queued run first; runShutdown then drops anything queued after
        // it.
        handler.post(TriggerRunnable(this, 1))
    }

    // Counts one input against every active trigger; matches tells whether a condition counts it.
    private fun process(matches: (Condition) -> Boolean) {
        if (!isEnabled) return
        // Without a campaign manager nothing is counted and nothing is saved.
        val campaigns = campaignManager?.getLocalTriggerMessages() ?: return
        for (campaign in campaigns) {
            val trigger = campaign.trigger ?: continue
            val state = stateOf(campaign.id, trigger)
            val cancelConditions = trigger.cancelConditions.orEmpty()
            // Cancel conditions are counted first, so one input can cancel a trigger before
            // counting toward it.
            cancelConditions.forEachIndexed { i, condition ->
                if (!isStateCondition(condition) && countsInput(condition, matches)) state.cancelCounts[i]++
            }
            // A cancel resets both arrays and skips firing for this input; the emptiness check
            // matters because all() is true for an empty list.
            if (cancelConditions.isNotEmpty() && areMet(cancelConditions, state.cancelCounts)) {
                cancel(campaign.id, state)
                continue
            }
            var counted = false
            trigger.conditions.forEachIndexed { i, condition ->
                if (!isStateCondition(condition) && countsInput(condition, matches)) {
                    state.counts[i]++
                    counted = true
                }
            }
            // Firing needs this input to have moved a count, so an input that matched nothing
            // never fires a trigger.
            if (counted && areMet(trigger.conditions, state.counts)) {
                fire(campaign, trigger, state)
            }
        }
        // Saved once per input, after every campaign was counted.
        saveStates()
    }

    // A condition whose value can't be read (a malformed date) doesn't count the input.
    private fun countsInput(condition: Condition, matches: (Condition) -> Boolean): Boolean =
        try {
            matches(condition)
        } catch (e: Exception) {
            // The error is logged and this condition is skipped; the other conditions and
            // campaigns are still counted.
            logger?.e("Unable to evaluate local trigger condition ${condition.name}", e)
            false
        }

    // The app version is a state of the device, checked when needed rather than counted.
    private fun isStateCondition(condition: Condition) =
        condition.type == ConditionType.DEVICE_INFO && condition.name == DEVICE_INFO_APP_VERSION

    /**
     * App-version conditions are read from the device each time; all others compare their count
     * with isReached.
     */
    private fun areMet(conditions: List<Condition>, counts: IntArray): Boolean =
        conditions.withIndex().all { (i, condition) ->
            if (isStateCondition(condition)) condition.isAppVersionMatches(context) else condition.isReached(counts[i])
        }

    private fun fire(campaign: Campaign, trigger: Trigger, state: TriggerState) {
        // Counts reset before the checks below, so a fire blocked by a pending message, limit or
        // frequency still starts counting again.
        state.counts.fill(0)
        val campaignManager = campaignManager ?: return
        // A message already on its way (delayed, or pending until the app is active) isn't doubled.
        if (state.scheduledAt != null || campaignManager.isMarkedAsPending(campaign.id)) return
        // A null limit means no limit; displayCount rises only in runMessageDisplayed, so the
        // limit counts real displays, not fires.
        if (trigger.limit?.let { state.displayCount >= it } == true) {
            logger?.d("Local trigger of ${campaign.id} reached its limit")
            return
        }
        val now = System.currentTimeMillis()
        trigger.frequency?.let { frequency ->
            state.displays.removeAll { it <= now - frequency.period * 1000L }
            if (state.displays.size >= frequency.limit) {
                logger?.d("Local trigger of ${campaign.id} reached its frequency limit")
                return
            }
        }
        logger?.d("Local trigger of ${campaign.id} fired")
        eventManager?.sendCampaignTriggered(campaign.id)
        val delay = trigger.delay ?: 0
        if (delay > 0) {
            // Delay is in seconds; scheduledAt blocks a second fire, lets cancel reach the alarm
            // and lets a reboot reschedule it.
            state.scheduledAt = now + delay * 1000L
            schedule(campaign.id, now + delay * 1000L)
        } else {
            display(campaign)
        }
    }

    private fun display(campaign: Campaign) {
        if (campaign.type == CampaignType.INAPP) {
            // Pending until displayed: if the app isn't active now, the next foreground shows it.
            campaignManager?.markAsPending(campaign.id)
            inAppController?.forceDisplayMessage(campaign.id)
        } else {
            pushController?.displayLocalTriggerNotification(campaign.id)
        }
    }

    // The cancel conditions were reached: a message still waiting is called off, progress restarts.
    private fun cancel(messageId: String, state: TriggerState) {
        var wasWaiting = false
        if (state.scheduledAt != null) {
            // The PendingIntent is built as in schedule, so it matches the alarm set for this
            // message.
            alarmManager.cancel(Receiver.createDisplayMessagePendingIntent(context, messageId))
            state.scheduledAt = null
            wasWaiting = true
        }
        campaignManager?.let {
            if (it.isMarkedAsPending(messageId)) {
                it.unmarkAsPending(messageId)
                wasWaiting = true
            }
        }
        state.counts.fill(0)
        state.cancelCounts.fill(0)
        // The cancelled event is sent only when a message was actually waiting; the counts restart
        // either way.
        if (wasWaiting) {
            logger?.d("Local trigger of $messageId cancelled")
            eventManager?.sendCampaignCancelled(messageId)
        }
    }

    private fun schedule(messageId: String, at: Long) {
        val intent = Receiver.createDisplayMessagePendingIntent(context, messageId)
        when {
            // RTC_WAKEUP uses wall-clock time and wakes the device; the SDK checks ensure
            // canScheduleExactAlarms is only called on Android 12 and later.
            Build.VERSION.SDK_INT < Build.VERSION_CODES.M -> alarmManager.setExact(AlarmManager.RTC_WAKEUP, at, intent)
            // The AllowWhileIdle variants let the alarm ring during doze.
            Build.VERSION.SDK_INT < Build.VERSION_CODES.S || alarmManager.canScheduleExactAlarms() ->
                alarmManager.setExactAndAllowWhileIdle(AlarmManager.RTC_WAKEUP, at, intent)
            // Without the exact-alarm permission the system may defer it; a grant schedules again.
            else -> alarmManager.setAndAllowWhileIdle(AlarmManager.RTC_WAKEUP, at, intent)
        }
    }

    private fun stateOf(messageId: String, trigger: Trigger): TriggerState {
        // A newly created state, or a resized array, starts at zero.
        val state = states.getOrPut(messageId) { TriggerState() }
        // A changed trigger definition starts its counting again.
        if (state.counts.size != trigger.conditions.size) state.counts = IntArray(trigger.conditions.size)
        val cancelSize = trigger.cancelConditions?.size ?: 0
        if (state.cancelCounts.size != cancelSize) state.cancelCounts = IntArray(cancelSize)
        return state
    }

    private fun runUpdate(refreshed: Boolean) {
        val campaigns = campaignManager?.getLocalTriggerMessages() ?: return
        if (refreshed) {
            val ids = campaigns.map { it.id }.toSet()
            // filter builds a separate list first, so entries can be removed from states while
            // looping.
            states.keys.filter { it !in ids }.forEach { id ->
                if (states[id]?.scheduledAt != null) {
                    alarmManager.cancel(Receiver.createDisplayMessagePendingIntent(context, id))
                }
                states.remove(id)
            }
        }
        // Triggers made of device state alone are checked against the current state.
        if (isEnabled) {
            for (campaign in campaigns) {
                val trigger = campaign.trigger ?: continue
                val state = stateOf(campaign.id, trigger)
                // Inputs never count state conditions, so these triggers are checked here; the
                // isNotEmpty test keeps a trigger with no conditions from firing through all().
                if (trigger.conditions.isNotEmpty() && trigger.conditions.all { isStateCondition(it) } &&
                    areMet(trigger.conditions, state.counts)
                ) {
                    fire(campaign, trigger, state)
                }
            }
        }
        saveStates()
    }

    private fun runSetEnabled(enabled: Boolean) {
        isEnabled = enabled
        // Stored so the setting survives a restart; it is read back when the manager is built.
        sharedPreferences.edit().putBoolean(KEY_ENABLED, enabled).apply()
        if (!enabled) {
            // Disabling cancels waiting alarms and zeroes progress, while displays and
            // displayCount stay for limits and frequency; enabling only sets the flag.
            states.forEach { (id, state) ->
                if (state.scheduledAt != null) {
                    alarmManager.cancel(Receiver.createDisplayMessagePendingIntent(context, id))
                    state.scheduledAt = null
                }
                state.counts.fill(0)
                state.cancelCounts.fill(0)
            }
            saveStates()
        }
    }

    // A device fact from the SDK's hooks; listed values, if any, must hold the fact's value.
    private fun processDeviceInfo(name: String, value: Boolean) {
        process { condition ->
            condition.shouldIncrementCount(name, ConditionType.DEVICE_INFO) &&
                    (condition.values == null || condition.values.contains(value.toString()))
        }
    }

    private fun runMessageDisplayed(messageId: String) {
        val campaignManager = campaignManager ?: return
        // Only messages that have a trigger are handled.
        if (campaignManager.getMessage(messageId)?.hasTrigger != true) return
        // Unmarking lets fire send this message again.
        campaignManager.unmarkAsPending(messageId)
        // Without a state nothing is recorded or saved.
        states[messageId]?.let {
            it.displays.add(System.currentTimeMillis())
            it.displayCount++
            saveStates()
        }
    }

    private fun runDelayExpired(messageId: String) {
        val state = states[messageId] ?: return
        // Cleared before display so a later fire can schedule again; a state dropped by a refresh
        // ends the task here.
        state.scheduledAt = null
        saveStates()
        // The campaign may have ended, or analytics been turned off, while the alarm was waiting.
        val campaign = campaignManager?.getLocalTriggerMessages()?.find { it.id == messageId }
        if (campaign != null && isEnabled) {
            display(campaign)
        } else {
            logger?.d("Delayed message $messageId is no longer to be displayed")
        }
    }

    private fun runRescheduleAlarms() {
        val now = System.currentTimeMillis()
        // Nothing is saved because scheduledAt is left unchanged.
        states.forEach { (id, state) ->
            // An alarm due while the device was off rings at once.
            state.scheduledAt?.let { schedule(id, maxOf(it, now)) }
        }
    }

    private fun runShutdown() {
        // Drops tasks still queued; quitSafely then ends the looper, after which posts are
        // rejected.
        handler.removeCallbacksAndMessages(null)
        thread.quitSafely()
        logger = null
        campaignManager = null
        eventManager = null
        inAppController = null
        pushController = null
    }

    private fun loadStates(): MutableMap<String, TriggerState> {
        val states = mutableMapOf<String, TriggerState>()
        // With nothing stored, progress starts empty.
        val json = sharedPreferences.getString(KEY_STATES, null) ?: return states
        try {
            val root = JSONObject(json)
            root.keys().forEach { id ->
                val item = root.getJSONObject(id)
                states[id] = TriggerState(
                    counts = item.getJSONArray("counts").toIntArray(),
                    cancelCounts = item.getJSONArray("cancelCounts").toIntArray(),
                    displays = item.getJSONArray("displays").let { a -> MutableList(a.length()) { a.getLong(it) } },
                    displayCount = item.getInt("displayCount"),
                    scheduledAt = if (item.has("scheduledAt")) item.getLong("scheduledAt") else null
                )
            }
        } catch (e: Exception) {
            // Unreadable progress starts over.
            states.clear()
        }
        return states
    }

    /**
     * getInt throws on a value that isn't a number, which loadStates catches.
     */
    private fun JSONArray.toIntArray() = IntArray(length()) { getInt(it) }

    /**
     * Stored as one JSON object keyed by campaign id; apply() writes the preferences in the
     * background.
     */
    private fun saveStates() {
        val root = JSONObject()
        states.forEach { (id, state) ->
            root.put(id, JSONObject()
                .put("counts", JSONArray(state.counts.toList()))
                .put("cancelCounts", JSONArray(state.cancelCounts.toList()))
                .put("displays", JSONArray(state.displays))
                .put("displayCount", state.displayCount)
                .apply { state.scheduledAt?.let { put("scheduledAt", it) } })
        }
        sharedPreferences.edit().putString(KEY_STATES, root.toString()).apply()
    }

    // The task classes (LocalTriggerTask, TriggerRunnable, TriggerNameRunnable, DispatchRunnable,
    // MultiTask) run these on the manager's thread.
    companion object {
        private const val KEY_STATES = "localTriggerStates"
        private const val KEY_ENABLED = "localTriggersEnabled"
        /**
         * AppVersion names the state condition; the other two are the facts counted by
         * processDeviceInfo.
         */
        private const val DEVICE_INFO_APP_VERSION = "AppVersion"
        private const val DEVICE_INFO_NOTIFICATIONS_ENABLED = "NotificationsEnabled"
        private const val DEVICE_INFO_USER_LOGGED_IN = "UserLoggedIn"

        @JvmStatic
        fun handleEvent(manager: LocalTriggerManager, event: Event) {
            // The when covers every EventType, so adding one without a condition type fails to
            // compile.
            val type = when (event.type) {
                EventType.APPLICATION -> ConditionType.APPLICATION_EVENT
                EventType.CUSTOM -> ConditionType.CUSTOM_EVENT
                EventType.CAMPAIGN -> ConditionType.CAMPAIGN_EVENT
                EventType.LOCATION -> ConditionType.LOCATION_EVENT
                EventType.PRIVACY -> ConditionType.PRIVACY_EVENT
            }
            // A copy of the parameters is matched, not the event's own map.
            val parameters = HashMap(event.parameters)
            manager.process { condition ->
                condition.shouldIncrementCount(event.name, type) ||
                        parameters.any { (key, value) -> condition.shouldIncrementCount(event.name, type, key, value) }
            }
        }

        @JvmStatic
        fun handleAttribute(manager: LocalTriggerManager, attribute: Attribute) {
            manager.process { condition ->
                condition.shouldIncrementCount(attribute.key, ConditionType.ATTRIBUTE_CHANGE, null, attribute.rawValue)
            }
        }

        @JvmStatic
        fun handleBroadcast(manager: LocalTriggerManager, pendingResult: BroadcastReceiver.PendingResult) {
            try {
                manager.runRescheduleAlarms()
            } finally {
                // Finishing in finally always releases the broadcast that the receiver handed
                // over.
                pendingResult.finish()
            }
        }

        @JvmStatic
        fun handleBroadcast(manager: LocalTriggerManager, messageId: String, pendingResult: BroadcastReceiver.PendingResult) {
            try {
                manager.runDelayExpired(messageId)
            } finally {
                pendingResult.finish()
            }
        }

        @JvmStatic
        fun setEnabledState(manager: LocalTriggerManager, enabled: Boolean) {
            manager.runSetEnabled(enabled)
        }

        @JvmStatic
        fun updateFlag(manager: LocalTriggerManager, refreshed: Boolean) {
            manager.runUpdate(refreshed)
        }

        @JvmStatic
        fun refreshFlag(manager: LocalTriggerManager, enabled: Boolean) {
            // Counts the new notification permission state as a device fact.
            manager.processDeviceInfo(DEVICE_INFO_NOTIFICATIONS_ENABLED, enabled)
        }

        @JvmStatic
        fun processTriggers(manager: LocalTriggerManager) {
            // A login is always counted with the value true.
            manager.processDeviceInfo(DEVICE_INFO_USER_LOGGED_IN, true)
        }

        @JvmStatic
        fun refreshTriggers(manager: LocalTriggerManager) {
            manager.runShutdown()
        }

        @JvmStatic
        fun processTriggerName(manager: LocalTriggerManager, messageId: String) {
            manager.runMessageDisplayed(messageId)
        }

        // An in-app message stays pending and is shown when the app is next active; a
        // notification that couldn't be posted is dropped.
        @JvmStatic
        fun updateTriggerName(manager: LocalTriggerManager, messageId: String) {
            manager.logger?.d("Local trigger message $messageId was not displayed")
        }
    }
}
