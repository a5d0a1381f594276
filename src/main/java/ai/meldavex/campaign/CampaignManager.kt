package ai.meldavex.campaign

import ai.meldavex.network.RequestManager
import ai.meldavex.util.Logger
import android.content.Context
import android.content.SharedPreferences
import java.io.FileNotFoundException
import java.util.Date
import kotlinx.serialization.decodeFromString
import kotlinx.serialization.encodeToString
import kotlinx.serialization.json.Json

/**
 * Class to manage fetching of campaign information and the resultant in-app messages.
 */
internal open class CampaignManager(
    var logger: Logger? = null,
    private val context: Context? = null,
    var requestManager: RequestManager? = null,
    private val sharedPreferences: SharedPreferences? = null
) {
    companion object {
        const val CACHE_FILENAME = "inapp_cache.grow"
        private const val ERROR_UNABLE_TO_RETRIEVE_CAMPAIGNS = "Unable to retrieve ongoing campaigns from server"
        private const val FAILED_TO_WRITE_CAMPAIGNS_TO_CACHE = "Failed to write campaigns to cache file"
        private const val KEY_ERROR_MESSAGE_IDS = "errorMessageIds"
        private const val KEY_PENDING_MESSAGE_IDS = "pendingMessageIds"
        private const val KEY_SHOWN_MESSAGE_IDS = "shownMessageIds"
    }

    /**
     * Synchronized alongside the writer so a read never overlaps a partial write from
     * persistCampaignsToCache.
     */
    @Synchronized
    private fun loadCampaignsFromCache(): List<Campaign> {
        return try {
            // A null context or reader yields the empty list without touching the file; the early
            // return leaves the try before any decoding.
            val source = context?.openFileInput(CACHE_FILENAME)?.bufferedReader()?.use { it.readText() }
                ?: run {
                    logger?.e("Failed to read campaigns from cache file")
                    return emptyList()
                }
            // Convert json to objects
            Json.decodeFromString<List<Campaign>>(source)
        } catch (exception: FileNotFoundException) {
            // That's OK, nothing to load
            listOf()
        } catch (exception: Exception) {
            // Any parse failure, such as a cache written with an older Campaign shape, degrades to
            // no campaigns rather than propagating.
            logger?.e("Failed to read campaigns from cache file", exception)
            listOf()
        }
    }

    /**
     * Save campaigns to the local cache file
     * @param campaigns List<Campaign>
     * @return Boolean true if the campaigns were successfully saved
     */
    @Synchronized
    fun persistCampaignsToCache(campaigns: List<Campaign>): Boolean {
        // Convert objects to json, cache the json
        context?.openFileOutput(CACHE_FILENAME, Context.MODE_PRIVATE)?.let { stream ->
            try {
                // Encoding happens after the file is opened, so a failure here leaves the file
                // truncated and later reads see it as unreadable.
                val json = Json.encodeToString(campaigns)
                stream.bufferedWriter().use { it.write(json) }
                // The stream is closed by use only when the write path is reached; an encoding
                // failure leaves it open.
                return true
            } catch (exception: Exception) {
                logger?.e("$FAILED_TO_WRITE_CAMPAIGNS_TO_CACHE, $exception")
            }
        } ?: run {
            logger?.e(FAILED_TO_WRITE_CAMPAIGNS_TO_CACHE)
        }
        return false
    }

    /**
     * Fetch campaigns from the server.  Upon success, the campaigns are persisted to the local cache.  Callback
     * will receive an error string parameter if not successful
     * @param callback <String?> -> Unit
     */
    fun refreshCampaignsFromServer(callback: (String?) -> Unit) {
        requestManager?.getCampaigns { newCampaigns, requestMessage ->
            val message = when {
                // A server message takes priority even if campaigns were also returned; those
                // campaigns are then not cached.
                requestMessage != null -> "$ERROR_UNABLE_TO_RETRIEVE_CAMPAIGNS, $requestMessage"
                newCampaigns != null -> {
                    // The persist result is ignored, so the callback reports success even if
                    // writing the cache failed.
                    persistCampaignsToCache(newCampaigns)
                    null
                }
                else -> ERROR_UNABLE_TO_RETRIEVE_CAMPAIGNS
            }
            // The callback is not invoked at all when requestManager is null, for example after
            // shutdown.
            callback(message)
        }
    }

    /**
     * Remove the campaign cache file
     */
    @Synchronized
    fun clearCache() {
        // The shown, pending and error marks in preferences survive clearing the cache.
        context?.deleteFile(CACHE_FILENAME)
    }

    /**
     * Return active messages that have triggers and are not marked as shown
     * @return List<Campaign> always sorted by starting date
     */
    @Synchronized
    open fun getLocalTriggerMessages(): List<Campaign> {
        val now = Date()
        // Both date bounds are exclusive: a campaign whose start equals now is not yet active.
        // Newest start date comes first here, unlike the pending list.
        return loadCampaignsFromCache().filter {
            !this.isMarkedAsShown(it.id) &&
                    it.startDate.before(now) &&
                    it.endDate.after(now) &&
                    it.hasTrigger
        }.sortedByDescending { it.startDate }
    }

    /**
     * Return a message matching the given id
     * @param messageId String
     * @return Campaign? could be null if none match
     */
    @Synchronized
    open fun getMessage(messageId: String): Campaign? = loadCampaignsFromCache().find { it.id == messageId }

    /**
     * Return messages that are active and not shown and not waiting for a trigger
     * @return List<Campaign> always sorted by starting date (actually, by start time)
     */
    @Synchronized
    open fun getPendingInAppMessages(): List<Campaign> {
        val now = Date()
        // A triggered INAPP message only appears here once markAsPending has recorded its trigger;
        // untriggered ones qualify as soon as the date window opens.
        return loadCampaignsFromCache().filter {
            it.type == CampaignType.INAPP &&
                    !this.isMarkedAsShown(it.id) &&
                    it.startDate.before(now) &&
                    it.endDate.after(now) &&
                    (!it.hasTrigger || this.isMarkedAsPending(it.id))
        }.sortedBy { it.startDate }
    }

    /**
     * Determine if a campaign has been marked as having an error
     * @param messageId String
     */
    @Synchronized
    open fun isMarkedAsError(messageId: String): Boolean {
        // See if messageId is among the list of marked messages
        val result = sharedPreferences?.getStringSet(KEY_ERROR_MESSAGE_IDS, emptySet())
            ?.contains(messageId) == true
        // Returns false whenever sharedPreferences is null, so every message then counts as
        // unmarked.
        logger?.d("isMarkedAsError($messageId) => $result")
        return result
    }

    /**
     * Determine if a campaign has been marked as pending
     * @param messageId String
     */
    @Synchronized
    open fun isMarkedAsPending(messageId: String): Boolean {
        // See if messageId is among the list of marked messages
        val result = sharedPreferences?.getStringSet(KEY_PENDING_MESSAGE_IDS, emptySet())
            ?.contains(messageId) == true
        logger?.d("isMarkedAsPending($messageId) => $result")
        return result
    }

    /**
     * Determine if a campaign has been marked as shown
     * @param messageId String
     */
    @Synchronized
    open fun isMarkedAsShown(messageId: String): Boolean {
        // See if messageId is among the list of marked messages
        val result = sharedPreferences?.getStringSet(KEY_SHOWN_MESSAGE_IDS, emptySet())
            ?.contains(messageId) == true
        logger?.d("isMarkedAsShown($messageId) => $result")
        return result
    }

    /**
     * Mark a campaign as having an error
     * @param messageId String
     */
    @Synchronized
    open fun markAsError(messageId: String) {
        logger?.d("markAsError($messageId)")
        sharedPreferences?.let { prefs ->
            // Retrieve the unique list of marked messages, add the new id and write back to the preferences
            val errorIds = prefs.getStringSet(KEY_ERROR_MESSAGE_IDS, emptySet())?.toMutableSet()
            errorIds?.add(messageId)
            prefs.edit()?.putStringSet(KEY_ERROR_MESSAGE_IDS, errorIds)?.apply()
        }
    }

    @Synchronized
    fun shutdown() {
        // After shutdown, logging stops and refreshCampaignsFromServer silently does nothing, but
        // cache and preference access still work.
        logger = null
        requestManager = null
    }

    /**
     * Mark a campaign as pending
     * @param messageId String
     */
    @Synchronized
    open fun markAsPending(messageId: String) {
        logger?.d("markAsPending($messageId)")
        sharedPreferences?.let { prefs ->
            // Retrieve the unique list of marked messages, add the new id and write back to the preferences
            val pendingIds = prefs.getStringSet(KEY_PENDING_MESSAGE_IDS, emptySet())?.toMutableSet()
            pendingIds?.add(messageId)
            prefs.edit()?.putStringSet(KEY_PENDING_MESSAGE_IDS, pendingIds)?.apply()
        }
    }

    /**
     * Mark a campaign as shown
     * @param messageId String
     */
    @Synchronized
    open fun markAsShown(messageId: String) {
        logger?.d("markAsShown($messageId)")
        sharedPreferences?.let { prefs ->
            // Retrieve the unique list of marked messages, add the new id and write back to the preferences
            val shownIds = prefs.getStringSet(KEY_SHOWN_MESSAGE_IDS, emptySet())?.toMutableSet()
            shownIds?.add(messageId)
            // Shown and pending are written in one edit so a message is never left both shown and
            // still pending; getPendingInAppMessages would otherwise need no extra check.
            val pendingIds = prefs.getStringSet(KEY_PENDING_MESSAGE_IDS, emptySet())?.toMutableSet()
            pendingIds?.remove(messageId)
            prefs.edit()
                ?.putStringSet(KEY_SHOWN_MESSAGE_IDS, shownIds)
                ?.putStringSet(KEY_PENDING_MESSAGE_IDS, pendingIds)
                ?.apply()
        }
    }

    /**
     * Mark a campaign as no longer pending
     * @param messageId String
     */
    @Synchronized
    open fun unmarkAsPending(messageId: String) {
        logger?.d("unmarkAsPending($messageId)")
        sharedPreferences?.let { prefs ->
            // Retrieve the unique list of marked messages, remove the id and write back to the preferences
            val pendingIds = prefs.getStringSet(KEY_PENDING_MESSAGE_IDS, emptySet())?.toMutableSet()
            pendingIds?.remove(messageId)
            prefs.edit()?.putStringSet(KEY_PENDING_MESSAGE_IDS, pendingIds)?.apply()
        }
    }
}
