/*
 * Keeps user attributes and uploads them in batches. The public save call lowercases and validates
 * a key, then does the work on a private handler thread. There it drops repeats using an in-memory
 * cache, appends the attribute to a JSON buffer file, and stores the latest value in
 * SharedPreferences. When a stored value changes, it notifies the local trigger manager. The first
 * save arms one delayed send; each send drops blacklisted entries, uploads the rest, deletes what
 * the server accepted, and re-arms itself until the buffer is empty. The flag, the cache and the
 * buffer file are all touched only from posted handler tasks.
 */
package ai.meldavex.attribute

import ai.meldavex.campaign.LocalTriggerManager
import ai.meldavex.device.DeviceInfoManager
import ai.meldavex.network.RequestManager
import ai.meldavex.util.BlacklistManager
import ai.meldavex.util.LocalStorage
import ai.meldavex.util.Logger
import android.content.Context
import android.content.SharedPreferences
import android.os.Handler
import android.os.HandlerThread
import java.io.FileNotFoundException
import java.io.IOException
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import org.json.JSONException
import org.json.JSONObject

internal open class AttributeManager(
    private val timeWindow: Long = 10000,
    private val sharedPreferences: SharedPreferences? = null,
    var requestManager: RequestManager? = null,
    var blacklistManager: BlacklistManager? = null,
    var deviceInfoManager: DeviceInfoManager? = null,
    var localTriggerManager: LocalTriggerManager? = null,
    var logger: Logger? = null,
    private val context: Context? = null
) {
    /**
     * True while a delayed send is pending or a send loop is running, so repeated saves within the
     * window join one batch. It is set only when postDelayed accepts the task, and cleared when a
     * send finds nothing to send or the request fails.
     */
    private var isSendAttributesScheduled = false
    private val handler: Handler
    private val cache = mutableMapOf<String, Attribute>()
    /**
     * The star lets an empty key match, but empty keys are rejected before this pattern is
     * checked.
     */
    private val keyRegex = Regex("[a-z0-9_]*")

    init {
        val handlerThread = HandlerThread("GrowAttributeThread")
        handlerThread.start()
        handler = Handler(handlerThread.looper)
    }

    /**
     * Asynchronously saves an attribute and schedules sending of the buffered attributes
     * @param key the key for the attribute to be saved, it is lowercased before saving
     * @param value the value of the attribute to be saved, the attribute is ignored if the value exceeds 1024 characters
     * @param type the type of the attribute
     * @param date the date for an attribute to be attached, default is new Date()
     */
    open fun saveAttributeAsync(key: String, value: String?, type: AttributeType, date: Date = Date()) {
        // Lowercasing happens before validation, so "User_Id" is stored as "user_id" and passes
        // the pattern.
        val lowerCaseKey = key.lowercase()
        if (shouldNotSaveAttribute(lowerCaseKey, value)) return
        // The userId is read on the caller's thread and goes into the attribute. If it is null,
        // nothing is posted, which matches the last check in shouldNotSaveAttribute.
        deviceInfoManager?.userId?.let { userId ->
            handler.post {
                saveAttribute(Attribute(lowerCaseKey, value, type, userId, date))
                scheduleSendAttributes()
            }
        }
    }

    fun scheduleSendAttributesAsync() {
        // Posting keeps the read and write of the scheduling flag on the handler thread.
        handler.post { scheduleSendAttributes() }
    }

    fun shutdown() {
        // Runs ahead of already queued saves and sends, then drops them all and quits the looper.
        // After that, postDelayed returns false.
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

    /**
     * Rewrites the whole buffer file with the entries that remain after removing each given
     * attribute by equality. It returns false if the file could not be opened or written.
     */
    private fun deleteAttributesFromBuffer(attributes: List<Attribute>): Boolean {
        try {
            val currentAttributes = loadAttributesFromBuffer()
            for (attribute in attributes) {
                currentAttributes.remove(attribute)
            }
            val fileOutputStream = context?.openFileOutput(BUFFER_FILENAME, Context.MODE_PRIVATE)
            if (fileOutputStream == null) {
                logger?.e("Failed to delete attributes from buffer file")
                return false
            }
            val installOpen = LocalStorage.Companion.encodeToJSONObject(currentAttributes)
            fileOutputStream.bufferedWriter(charset = Charsets.UTF_8).use { writer ->
                writer.write(installOpen.toString())
            }
            return true
        } catch (e: IOException) {
            logger?.e("Failed to delete attributes from buffer file", e)
        } catch (e: JSONException) {
            logger?.e("Failed to delete attributes from buffer file", e)
        }
        return false
    }

    /**
     * Filters the batch in place and removes the filtered entries from the buffer file too, so
     * they are never retried. With a null blacklistManager nothing is filtered.
     */
    private fun deleteUnwantedAttributes(attributes: MutableList<Attribute>) {
        blacklistManager?.let {
            // When every attribute is blacklisted, the whole loaded buffer is wiped and the list
            // cleared, so sendAttributes stops early.
            if (it.areAllAttributesBlacklisted()) {
                deleteAttributesFromBuffer(attributes)
                attributes.clear()
            } else {
                val blacklistedAttributes = it.blacklistedAttributes
                val attributesToDelete = mutableListOf<Attribute>()
                attributes.removeAll { attribute ->
                    val shouldRemove = blacklistedAttributes.contains(attribute.key)
                    if (shouldRemove) attributesToDelete.add(attribute)
                    shouldRemove
                }
                deleteAttributesFromBuffer(attributesToDelete)
            }
        }
    }

    /**
     * Returns an empty list when the file does not exist yet. If its JSON is unreadable, it also
     * returns an empty list, and the next persist then overwrites the bad content.
     */
    private fun loadAttributesFromBuffer(): MutableList<Attribute> {
        try {
            val inputStream = context?.openFileInput(BUFFER_FILENAME)
            if (inputStream == null) {
                logger?.e("Failed to read attributes from buffer file")
                return ArrayList()
            }
            val json = inputStream.bufferedReader(charset = Charsets.UTF_8).use { reader -> reader.readText() }
            return LocalStorage.Companion.decodeFromJSONObject(JSONObject(json), Attribute::class.java).toMutableList()
        } catch (e: FileNotFoundException) {
            // ignore
        } catch (e: JSONException) {
            logger?.e("Failed to read attributes from buffer file", e)
        }
        return ArrayList()
    }

    /**
     * SharedPreferences holds only the newest value per uniqueKey. Because an absent key reads as
     * null, the first non-null value fires the trigger, and a null value removes the entry.
     */
    private fun persistAttribute(attribute: Attribute) {
        val preferenceKey = KEY_ATTRIBUTE_PREFIX + attribute.uniqueKey
        var oldValue: String? = null
        if (sharedPreferences != null && sharedPreferences.contains(preferenceKey)) {
            oldValue = sharedPreferences.getString(preferenceKey, null)
        }
        // Without preferences oldValue stays null, so every non-null value counts as a change.
        if (oldValue != attribute.value) {
            localTriggerManager?.onAttributeChanged(attribute)
        }
        if (attribute.value != null) {
            sharedPreferences?.edit()?.putString(preferenceKey, attribute.value)?.apply()
        } else {
            sharedPreferences?.edit()?.remove(preferenceKey)?.apply()
        }
    }

    /**
     * Does a read-modify-write of the entire file and only appends. The buffer can therefore hold
     * several entries for one key until they are sent.
     */
    private fun persistAttributeIntoBuffer(attribute: Attribute): Boolean {
        try {
            val currentAttributes = loadAttributesFromBuffer()
            currentAttributes.add(attribute)
            val fileOutputStream = context?.openFileOutput(BUFFER_FILENAME, Context.MODE_PRIVATE)
            if (fileOutputStream == null) {
                logger?.e(FAILED_TO_WRITE_ATTRIBUTES_TO_BUFFER)
                return false
            }
            val installOpen = LocalStorage.Companion.encodeToJSONObject(currentAttributes)
            fileOutputStream.bufferedWriter(charset = Charsets.UTF_8).use { writer ->
                writer.write(installOpen.toString())
            }
            return true
        } catch (e: IOException) {
            logger?.e(FAILED_TO_WRITE_ATTRIBUTES_TO_BUFFER, e)
        } catch (e: JSONException) {
            logger?.e(FAILED_TO_WRITE_ATTRIBUTES_TO_BUFFER, e)
        }
        return false
    }

    private fun postSendAttributesDelayed(): Boolean {
        // Returns false once the looper is quitting, and the caller then leaves the flag unset.
        val scheduled = handler.postDelayed({ sendAttributes() }, timeWindow)
        if (!scheduled) {
            logger?.e("Failed to schedule attributes sending")
        }
        return scheduled
    }

    private fun saveAttribute(attribute: Attribute) {
        logger?.i("Saving attribute: " + attribute.toJSON())
        // The date is not compared, so saving the same value again for the same user and type is
        // skipped even with a newer date. The cache lives only in memory, so after a restart the
        // first save goes through again.
        val cachedAttribute = cache[attribute.uniqueKey]
        if (cachedAttribute != null
            && cachedAttribute.type == attribute.type
            && cachedAttribute.userId == attribute.userId
            && cachedAttribute.value == attribute.value) {
            return
        }

        cache[attribute.uniqueKey] = attribute

        // The buffer is written before the preferences so the change is queued for upload even if
        // the trigger callback fails.
        persistAttributeIntoBuffer(attribute)
        persistAttribute(attribute)
    }

    private fun scheduleSendAttributes() {
        if (isSendAttributesScheduled) return
        val scheduled = postSendAttributesDelayed()
        if (scheduled) {
            isSendAttributesScheduled = true
        }
    }

    /**
     * Example with a 10000 ms window: saves at 0 s and 3 s are sent together at 10 s. On success
     * the sent ones are deleted and another run fires at 20 s; if nothing new was saved, that run
     * clears the flag.
     */
    private fun sendAttributes() {
        val attributes = loadAttributesFromBuffer()
        deleteUnwantedAttributes(attributes)
        if (attributes.isEmpty()) {
            isSendAttributesScheduled = false
            return
        }
        requestManager?.sendAttributesAsync(attributes) { sentAttributes, error ->
            handler.post {
                if (error != null) {
                    // On failure the attributes stay in the buffer, and the next save or
                    // scheduleSendAttributesAsync call arms a new send.
                    isSendAttributesScheduled = false
                    logger?.e("Unable to send attributes to server: $error")
                } else {
                    // Only the returned attributes are deleted; anything else stays buffered for
                    // the next run.
                    if (sentAttributes.isNotEmpty()) {
                        deleteAttributesFromBuffer(sentAttributes)
                    }
                    postSendAttributesDelayed()
                }
            }
        }
    }

    /**
     * The cheap format checks on key and value come before the analytics, blacklist and userId
     * checks. A null value passes and later clears the stored preference.
     */
    private fun shouldNotSaveAttribute(systemKey: String, value: String?): Boolean {
        if (systemKey.isEmpty()) {
            logger?.e("Attribute is ignored because key is empty")
            return true
        }
        // The limit is counted in characters after lowercasing: a 65-character key is rejected and
        // a 64-character key is accepted.
        if (systemKey.length > MAX_KEY_SIZE) {
            logger?.e("Attribute with key \"$systemKey\" is ignored because key exceeds the max size allowed")
            return true
        }
        if (!keyRegex.matches(systemKey)) {
            logger?.e("Attribute with key \"$systemKey\" is ignored because key contains characters other than letters, numbers or underscores")
            return true
        }
        if (value != null && value.length > MAX_VALUE_SIZE) {
            logger?.e("Attribute with key \"$systemKey\" is ignored because value exceeds the max size allowed")
            return true
        }
        if (deviceInfoManager?.analyticsEnabled == false) {
            logger?.i("Attribute with key \"$systemKey\" is ignored because analytics are disabled")
            return true
        }
        if (blacklistManager?.areAllAttributesBlacklisted() == true) {
            logger?.i("Attribute with key \"$systemKey\" is ignored because all attributes are blacklisted")
            return true
        }
        if (blacklistManager?.isAttributeBlacklisted(systemKey) == true) {
            logger?.i("Attribute key \"$systemKey\" is ignored because it is blacklisted")
            return true
        }
        if (deviceInfoManager?.userId == null) {
            logger?.i("Attribute with key \"$systemKey\" is ignored because there is no userId currently set")
            return true
        }
        return false
    }

    companion object {
        const val FAILED_TO_WRITE_ATTRIBUTES_TO_BUFFER = "Failed to write attributes to buffer file"
        const val MAX_VALUE_SIZE = 1024
        const val MAX_KEY_SIZE = 64
        const val KEY_ATTRIBUTE_PREFIX = "grow.attribute."
        const val BUFFER_FILENAME = "attributes_buffer.grow"
        /**
         * Timestamp pattern with milliseconds and a numeric zone offset such as +0000, with
         * Locale.US keeping the digits ASCII.
         */
        internal val DATE_FORMAT = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSSZ", Locale.US)
    }
}
