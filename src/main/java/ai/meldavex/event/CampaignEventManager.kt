/*
 * Specializes EventManager for campaign events by giving the base class a dedicated background
 * handler, its own buffer file name and a sender that hands batches to
 * RequestManager.sendCampaignEventsAsync. The public methods build CAMPAIGN-type events tagged
 * with the message id under the internal "id" key and, for actions, an action id and an optional
 * level. The save methods pass events to persistEvent, while the send methods pass them to
 * saveEventAsync, both inherited from EventManager.
 */
package ai.meldavex.event

import ai.meldavex.campaign.LocalTriggerManager
import ai.meldavex.device.DeviceInfoManager
import ai.meldavex.network.RequestManager
import ai.meldavex.util.BlacklistManager
import ai.meldavex.util.Logger
import android.content.Context
import android.os.Handler
import android.os.HandlerThread
import android.util.Log

internal open class CampaignEventManager constructor(
    delay: Long = 5000,
    requestManager: RequestManager? = null,
    blacklistManager: BlacklistManager? = null,
    deviceInfoManager: DeviceInfoManager? = null,
    localTriggerManager: LocalTriggerManager? = null,
    logger: Logger? = null,
    context: Context? = null
) : EventManager(
    delay, requestManager, blacklistManager, deviceInfoManager, localTriggerManager, logger, context
) {
    /**
     * Assigned in the init block from a HandlerThread named GrowCampaignEventThread that this
     * instance starts.
     */
    final override val handler: Handler

    /**
     * When requestManager is null nothing is sent and the callback is not invoked by this method.
     */
    override fun sendEventsAsync(events: List<Event>, callback: (List<Event>, String?) -> Unit) {
        val rm = requestManager
        rm?.sendCampaignEventsAsync(events, callback)
    }

    /**
     * Returns the companion constant, so buffered campaign events always go to the same file.
     */
    override fun getBufferFileName(): String {
        return BUFFER_FILENAME
    }


    open fun saveCampaignCancelled(messageId: String) {
        persistEvent(Event(EVENT_NAME_CANCELLED, EventType.CAMPAIGN).putInternal("id", messageId))
    }

    open fun saveCampaignTriggered(messageId: String) {
        persistEvent(Event(EVENT_NAME_TRIGGERED, EventType.CAMPAIGN).putInternal("id", messageId))
    }


    /**
     * With level 2 the event carries id, actionId and level; without a level the key is left out
     * entirely.
     */
    open fun sendCampaignAction(messageId: String, actionId: String, level: Int? = null) {
        val event = Event("Action", EventType.CAMPAIGN)
            .putInternal("id", messageId)
            .putInternal("actionId", actionId)
        if (level != null)
            event.putInternal("level", level)
        saveEventAsync(event)
    }

    open fun sendCampaignActionClose(messageId: String, level: Int? = null) {
        sendCampaignAction(messageId, "close", level)
    }

    fun sendCampaignActionOpen(messageId: String) {
        sendCampaignAction(messageId, "open")
    }

    /**
     * The rating is folded into the action id, so rating 4 is recorded as actionId "rating4".
     */
    open fun sendCampaignActionRating(messageId: String, rating: Int, level: Int? = null) {
        sendCampaignAction(messageId, "rating$rating", level)
    }

    open fun sendCampaignCancelled(messageId: String) {
        saveEventAsync(Event(EVENT_NAME_CANCELLED, EventType.CAMPAIGN).putInternal("id", messageId))
    }

    open fun sendCampaignDismissed(messageId: String) {
        saveEventAsync(Event("Dismissed", EventType.CAMPAIGN).putInternal("id", messageId))
    }

    open fun sendCampaignDisplayed(messageId: String) {
        saveEventAsync(Event("Displayed", EventType.CAMPAIGN).putInternal("id", messageId))
    }

    /**
     * Writes to Logcat under the tag Grow directly, not through the injected logger, before
     * recording the Error event.
     */
    open fun sendCampaignError(messageId: String, errorDescription: String) {
        Log.e(
            "Grow", "Error while processing message $messageId : $errorDescription"
        )
        saveEventAsync(
            Event("Error", EventType.CAMPAIGN)
                .putInternal("id", messageId)
                .putInternal("description", errorDescription)
        )
    }

    open fun sendCampaignTriggered(messageId: String) {
        saveEventAsync(Event(EVENT_NAME_TRIGGERED, EventType.CAMPAIGN).putInternal("id", messageId))
    }

    init {
        val thread = HandlerThread("GrowCampaignEventThread")
        thread.start()
        handler = Handler(thread.looper)
    }

    companion object {
        /**
         * The triggered and cancelled names are shared by the persist and async variants, so both
         * paths record identical event names.
         */
        const val BUFFER_FILENAME = "campaign_events_buffer.grow"
        const val EVENT_NAME_TRIGGERED = "Triggered"
        const val EVENT_NAME_CANCELLED = "Cancelled"
    }
}
