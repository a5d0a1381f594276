/*
 * Checks analytics events, keeps them as one JSON array in a private app file, and sends that
 * file's contents to the server in batches from one background handler thread. The public save and
 * send methods validate an event, pass it to the local trigger manager and stamp the user id. They
 * then either write it to the buffer on the caller's thread (persistEvent) or post the write to
 * the handler (saveEventAsync), and the posted path also arms a delayed send. The send loop
 * reloads the buffer, drops expired or blacklisted events, sends the rest, deletes what was sent
 * and re-arms itself until the buffer is empty. The isSendEventsScheduled flag stops a second loop
 * being armed while one is pending, and shutdown ends the thread.
 */
package ai.meldavex.event

import ai.meldavex.campaign.DispatchRunnable
import ai.meldavex.campaign.LocalTriggerManager
import ai.meldavex.device.DeviceInfoManager
import ai.meldavex.network.RequestManager
import ai.meldavex.util.BlacklistManager
import ai.meldavex.util.LocalStorage
import ai.meldavex.util.Logger

import android.content.Context
import android.location.Location
import android.os.Handler
import android.os.HandlerThread

import java.io.BufferedReader
import java.io.BufferedWriter
import java.io.FileNotFoundException
import java.io.IOException
import java.io.InputStreamReader
import java.io.OutputStreamWriter
import java.util.Date

import org.json.JSONArray
import org.json.JSONException

/**
 * timeWindow is the delay in milliseconds before each send pass; with the default 1000 the debug
 * log reports 1.0 seconds. Every collaborator is nullable and reached through ?., so a missing
 * one, or one cleared by shutdown, turns its step into a no-op.
 */
internal open class EventManager(
    private var timeWindow: Long = 1000L,
    var requestManager: RequestManager? = null,
    var blacklistManager: BlacklistManager? = null,
    var deviceInfoManager: DeviceInfoManager? = null,
    var localTriggerManager: LocalTriggerManager? = null,
    var logger: Logger? = null,
    private val context: Context? = null,
) {

    companion object {

        /**
         * Name of the file under the app's private storage that holds the pending events;
         * subclasses can override getBufferFileName to use another file.
         */
        const val BUFFER_FILENAME = "events_buffer.grow"

        const val EVENT_NAME_INSTALLED = "Installed"
        const val EVENT_NAME_UPDATED = "Updated"
        const val EVENT_NAME_CRASHED = "Crashed"
        const val EVENT_NAME_LAUNCHED = "Launched"
        const val EVENT_NAME_BACKGROUNDED = "Backgrounded"
        const val EVENT_NAME_FOREGROUNDED = "Foregrounded"

        /**
         * Limits in characters applied by shouldNotSaveEvent; the parameter key and value limits
         * apply only to CUSTOM events, and the value limit only to String values.
         */
        const val MAX_NAME_SIZE = 64
        const val MAX_PARAMETER_KEY_SIZE = 64
        const val MAX_PARAMETER_VALUE_SIZE = 1024

        /**
         * 48 × 3600 × 1000 = 172,800,000 ms; deleteUnwantedEvents drops any buffered event dated
         * before now minus this span, for example one logged 49 hours ago.
         */
        const val EXPIRATION_DELAY = 48 * 3600 * 1000L // 48 hours in milliseconds

        const val FAILED_TO_READ_EVENTS_FROM_BUFFER = "Failed to read events from buffer file"
        const val FAILED_TO_WRITE_EVENTS_TO_BUFFER = "Failed to write events to buffer file"
        const val FAILED_TO_DELETE_EVENTS_FROM_BUFFER = "Failed to delete events from buffer file"

        // The handler task of saveEventAsync, run by DispatchRunnable.
        @JvmStatic
        fun saveEventInBackground(manager: EventManager, event: Event) {
            // Runs on the handler thread: the event is written to the buffer first, so the send
            // pass armed next finds it when it reloads the file.
            manager.logger?.i("Saving event: ${event.toJSON()}")
            manager.persistEventIntoBuffer(event)
            manager.scheduleSendEvents()
        }
    }

    /**
     * Each instance starts its own HandlerThread at construction. Every buffer read-modify-write
     * started by the send loop and every flag change runs on this one thread.
     */
    open val handler: Handler = run {
        val handlerThread = HandlerThread("GrowEventThread")
        handlerThread.start()
        Handler(handlerThread.looper)
    }

    /**
     * True while a delayed send pass is queued or a send loop is running; it is cleared when a
     * pass finds nothing to send or the server call reports an error.
     */
    private var isSendEventsScheduled = false

    /**
     * Allows only lowercase a–z, digits and underscores. An empty string also matches, but empty
     * names and keys are rejected earlier.
     */
    private val regex = "[a-z0-9_]*".toRegex()

    /**
     * Application events written this way skip shouldNotSaveEvent and do not arm a send; they go
     * out with the next pass started from elsewhere.
     */
    private fun persistApplicationEvent(name: String) {
        val event = Event(name, EventType.APPLICATION)
        persistEvent(event)
    }

    open fun getBufferFileName() = BUFFER_FILENAME

    /**
     * Runs on the caller's thread. The trigger manager sees the event even when analytics or the
     * blacklist then stop it from being stored.
     */
    fun persistEvent(event: Event) {
        localTriggerManager?.onEventLogged(event)
        deviceInfoManager?.userId?.let {
            event.userId = it
        }
        if (shouldSaveInternalEvent(event)) {
            logger?.i("Persisting event: ${event.toJSON()}")
            persistEventIntoBuffer(event)
        }
    }

    @Synchronized
    private fun persistEventIntoBuffer(event: Event): Boolean =
        try {
            val allEvents = loadEventsFromBuffer()
            allEvents.add(event)
            val fileOutputStream = context?.openFileOutput(getBufferFileName(), Context.MODE_PRIVATE)
            if (fileOutputStream != null) {
                val serializedEvents = LocalStorage.Companion.encodeToJSONArray(allEvents)
                val outputStreamWriter = OutputStreamWriter(fileOutputStream, Charsets.UTF_8)
                val bufferedWriter = BufferedWriter(outputStreamWriter, DEFAULT_BUFFER_SIZE)
                bufferedWriter.use { it.write(serializedEvents.toString()) }
                true
            } else {
                logger?.e(FAILED_TO_WRITE_EVENTS_TO_BUFFER)
                false
            }
        } catch (e: IOException) {
            logger?.e(FAILED_TO_WRITE_EVENTS_TO_BUFFER, e)
            false
        } catch (e: JSONException) {
            logger?.e(FAILED_TO_WRITE_EVENTS_TO_BUFFER, e)
            false
        }

    /**
     * A missing file is the normal state before the first write, so FileNotFoundException yields
     * an empty list without logging; unreadable JSON also yields an empty list.
     */
    private fun loadEventsFromBuffer(): MutableList<Event> =
        try {
            val fileInputStream = context?.openFileInput(getBufferFileName())
            if (fileInputStream != null) {
                val inputStreamReader = InputStreamReader(fileInputStream, Charsets.UTF_8)
                val bufferedReader = BufferedReader(inputStreamReader, DEFAULT_BUFFER_SIZE)
                val allEvents = bufferedReader.use { it.readText() }
                val jsonArray = JSONArray(allEvents)
                LocalStorage.Companion.decodeFromJSONArray(jsonArray, Event::class.java)
            } else {
                logger?.e(FAILED_TO_READ_EVENTS_FROM_BUFFER)
                mutableListOf()
            }
        } catch (e: FileNotFoundException) {
            mutableListOf()
        } catch (e: JSONException) {
            logger?.e(FAILED_TO_READ_EVENTS_FROM_BUFFER, e)
            mutableListOf()
        }

    /**
     * Each entry is removed with List.remove, so it takes out the first buffered event equal to
     * it. Events added to the file after the caller loaded its copy are kept, because the buffer
     * is reloaded here.
     */
    @Synchronized
    private fun deleteEventsFromBuffer(eventsToBeDeleted: List<Event>): Boolean =
        try {
            val allEvents = loadEventsFromBuffer()
            for (toBeDeleted in eventsToBeDeleted) {
                allEvents.remove(toBeDeleted)
            }
            val fileOutputStream = context?.openFileOutput(getBufferFileName(), Context.MODE_PRIVATE)
            if (fileOutputStream != null) {
                val serializedEvents = LocalStorage.Companion.encodeToJSONArray(allEvents)
                val outputStreamWriter = OutputStreamWriter(fileOutputStream, Charsets.UTF_8)
                val bufferedWriter = BufferedWriter(outputStreamWriter, DEFAULT_BUFFER_SIZE)
                bufferedWriter.use { it.write(serializedEvents.toString()) }
                true
            } else {
                logger?.e(FAILED_TO_DELETE_EVENTS_FROM_BUFFER)
                false
            }
        } catch (e: IOException) {
            logger?.e(FAILED_TO_DELETE_EVENTS_FROM_BUFFER, e)
            false
        } catch (e: JSONException) {
            logger?.e(FAILED_TO_DELETE_EVENTS_FROM_BUFFER, e)
            false
        }

    /**
     * Always called on the handler thread, which is the only place the flag is read or set.
     */
    private fun scheduleSendEvents() {
        if (isSendEventsScheduled) {
            logger?.d("Sending of events already scheduled")
        } else {
            val isScheduleSuccessful = postSendEventsDelayed()
            if (isScheduleSuccessful) {
                isSendEventsScheduled = true
            }
        }
    }

    private fun postSendEventsDelayed(): Boolean {
        // postDelayed returns false once the looper has quit, for example after shutdown, and the
        // flag then stays unchanged.
        val isScheduleSuccessful = handler.postDelayed({ sendEvents() }, timeWindow)
        if (isScheduleSuccessful) {
            logger?.d("Scheduled events to be sent in ${timeWindow / 1000.0} seconds")
        } else {
            logger?.e("Failed to schedule events sending")
        }
        return isScheduleSuccessful
    }

    /**
     * Runs on the handler thread after the delay. An empty result, after the filter, ends the loop
     * by clearing the flag so the next saved event arms a new one.
     */
    private fun sendEvents() {
        val events = loadEventsFromBuffer()
        deleteUnwantedEvents(events)
        if (events.isEmpty()) {
            logger?.d("No event to send")
            isSendEventsScheduled = false
        } else {
            sendEventsAsync(events) { sentEvents, errorMessage ->
                handler.post {
                    if (errorMessage != null) {
                        isSendEventsScheduled = false
                        logger?.e("Unable to send events to server: $errorMessage")
                    } else {
                        if (sentEvents.isNotEmpty()) {
                            deleteEventsFromBuffer(sentEvents)
                        }
                        postSendEventsDelayed()
                    }
                }
            }
        }
    }

    /**
     * Open so the network call can be replaced; with no requestManager the callback is never
     * invoked and the flag stays set.
     */
    open fun sendEventsAsync(events: List<Event>, callback: (List<Event>, String?) -> Unit) {
        requestManager?.sendEventsAsync(events, callback)
    }

    /**
     * Filters the loaded list in place and removes the same events from the file, so they are
     * neither sent now nor reloaded later.
     */
    private fun deleteUnwantedEvents(events: MutableList<Event>) {
        val isAllBlacklisted = blacklistManager?.areAllEventsBlacklisted() ?: false
        // When everything is blacklisted, the whole loaded list is deleted from the file and
        // emptied, so sendEvents takes its nothing-to-send branch.
        if (isAllBlacklisted) {
            deleteEventsFromBuffer(events)
            events.clear()
        } else {
            val blacklistedEvents = blacklistManager?.getBlacklistedEvents()
            val eventsToBeDeleted = mutableListOf<Event>()
            val expirationDate = Date(System.currentTimeMillis() - EXPIRATION_DELAY)
            // Expired or blacklisted events are dropped from the list and collected for removal from the buffer
            events.removeAll {
                val shouldDelete = it.date.before(expirationDate) || blacklistedEvents?.contains(it.name) == true
                if (shouldDelete) {
                    eventsToBeDeleted.add(it)
                }
                shouldDelete
            }
            deleteEventsFromBuffer(eventsToBeDeleted)
        }
    }

    /**
     * Validation happens before the trigger manager is told, so invalid events never reach it,
     * while blocked-but-valid ones still do. The user id is set before posting, so the stored copy
     * carries the id current at call time.
     */
    fun saveEventAsync(event: Event) {
        if (shouldNotSaveEvent(event)) return
        localTriggerManager?.onEventLogged(event)
        if (!shouldSaveInternalEvent(event)) return
        deviceInfoManager?.userId?.let {
            event.userId = it
        }
        handler.post(DispatchRunnable(this, 3, event))
    }

    /**
     * Returns true to reject the event. The first rule that fails is logged and ends the check,
     * and non-String parameter values are not checked against a size limit.
     */
    private fun shouldNotSaveEvent(event: Event): Boolean {
        // Check if event name is valid against basic rules
        if (event.name.isEmpty()) {
            logger?.e("Event is ignored because name is empty")
            return true
        }
        if (event.name.length > MAX_NAME_SIZE) {
            logger?.e("Event \"${event.name}\" is ignored because name exceeds the max size allowed")
            return true
        }
        // Check if custom event name is valid against custom rules
        if (event.type == EventType.CUSTOM) {
            if (!regex.matches(event.name)) {
                logger?.e("Event \"${event.name}\" is ignored because name contains characters other than letters, numbers or underscores")
                return true
            }
            for (parameter in event.parameters) {
                if (parameter.key.isEmpty()) {
                    logger?.e("Event \"${event.name}\" is ignored because one of its parameter keys is empty")
                    return true
                }
                if (parameter.key.length > MAX_PARAMETER_KEY_SIZE) {
                    logger?.e("Event \"${event.name}\" is ignored because one of its parameter keys exceeds the max size allowed")
                    return true
                }
                if (!regex.matches(parameter.key)) {
                    logger?.e("Event \"${event.name}\" is ignored because one of its parameter keys contains characters other than letters, numbers or underscores")
                    return true
                }
                val stringValue = parameter.value as? String
                if (stringValue != null) {
                    if (stringValue.length > MAX_PARAMETER_VALUE_SIZE) {
                        logger?.e("Event \"${event.name}\" is ignored because one of its parameter values exceeds the max size allowed")
                        return true
                    }
                }
            }
        }
        return false
    }

    /**
     * PRIVACY events pass even with analytics disabled, but they are still stopped by the
     * blacklist checks that follow.
     */
    private fun shouldSaveInternalEvent(event: Event): Boolean {
        if (deviceInfoManager?.analyticsEnabled == false && event.type != EventType.PRIVACY) {
            logger?.i("Event \"${event.name}\" will not be sent because analytics are disabled")
            return false
        }
        if (blacklistManager?.areAllEventsBlacklisted() == true) {
            logger?.i("Event \"${event.name}\" will not be sent because all events are blacklisted")
            return false
        }
        if (blacklistManager?.isEventBlacklisted(event.name) == true) {
            logger?.i("Event \"${event.name}\" will not be sent because it is blacklisted")
            return false
        }
        return true
    }

    fun saveApplicationInstalled() {
        persistApplicationEvent(EVENT_NAME_INSTALLED)
    }

    fun saveApplicationUpdated() {
        persistApplicationEvent(EVENT_NAME_UPDATED)
    }

    fun saveApplicationCrashed() {
        persistApplicationEvent(EVENT_NAME_CRASHED)
    }

    fun sendApplicationLaunched() {
        val event = Event(EVENT_NAME_LAUNCHED, EventType.APPLICATION)
        saveEventAsync(event)
    }

    fun sendApplicationBackgrounded() {
        val event = Event(EVENT_NAME_BACKGROUNDED, EventType.APPLICATION)
        saveEventAsync(event)
    }

    fun sendApplicationForegrounded() {
        val event = Event(EVENT_NAME_FOREGROUNDED, EventType.APPLICATION)
        saveEventAsync(event)
    }

    fun sendLocation(location: Location) {
        // The event date comes from the fix time, so the 48-hour expiry counts from when the
        // location was measured, not from when it was saved.
        val event = Event("Location", EventType.LOCATION, null, Date(location.time))
            .putInternal("lat", location.latitude)
            .putInternal("lon", location.longitude)
            .putInternal("acc", location.accuracy)
            .putInternal("alt", location.altitude)
        saveEventAsync(event)
    }

    open fun sendPrivacyErase() {
        val event = Event("Erase", EventType.PRIVACY)
        saveEventAsync(event)
    }

    open fun sendPrivacyCollect() {
        val event = Event("Collect", EventType.PRIVACY)
        saveEventAsync(event)
    }

    open fun sendPrivacyRemove() {
        val event = Event("Remove", EventType.PRIVACY)
        saveEventAsync(event)
    }

    /**
     * Posts onto the handler so the flag is read and set on that thread even when this is called
     * from elsewhere.
     */
    fun scheduleSendEventsAsync() {
        handler.post { scheduleSendEvents() }
    }

    // region Handler Posteables

    fun shutdown() {
        // Runs ahead of queued tasks. It clears the collaborators, drops every pending callback
        // and message, and quits the looper, so later posts on this handler return false and do
        // nothing.
        handler.postAtFrontOfQueue {
            requestManager = null
            localTriggerManager = null
            logger = null
            blacklistManager = null
            deviceInfoManager = null
            handler.removeCallbacksAndMessages(null)
            handler.looper.quit()
        }
    }

    // endregion
}
