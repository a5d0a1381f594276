package ai.meldavex.event

import ai.meldavex.Grow
import ai.meldavex.getMainManager
import ai.meldavex.util.Codable
import java.util.Date
import java.util.HashMap
import java.util.Locale
import org.json.JSONObject

/**
 * User event class to be sent to the backend.
 */
@Suppress("unused")
data class Event(
    var name : String = "",
    var type : EventType = EventType.CUSTOM,
    var userId : String? = null,
    var date: Date = Date()
) : Grow.Events.Event, Codable {

    val parameters = HashMap<String, Any>()

    init {
        // Only custom event names are lowercased, and only once at construction, so a later
        // assignment to name keeps its case.
        if (type == EventType.CUSTOM) name = name.lowercase()
    }

    /**
     * Add a parameter to the event with a string value.
     * Calls may be chained together.
     * @param key    Name of parameter key
     * @param value  Parameter value
     * @return This Event object
     */
    override fun put(key: String, value: String): Event {
        // Keys added through put are lowercased, so "Price" and "price" share one entry and the
        // later value wins.
        parameters[key.lowercase()] = value
        return this
    }

    override fun fromJSON(json: JSONObject) {
        name = json.getString(NAME)
        val jsonParameters = if (json.has(PARAMETERS) && !json.isNull(PARAMETERS)) {
            json.getJSONObject(PARAMETERS)
        } else {
            JSONObject()
        }

        jsonParameters.keys().forEach { key ->
            val value = jsonParameters.get(key)
            parameters[key] = value
        }

        // The type is read back by enum ordinal, so reordering EventType changes the meaning of
        // already stored events.
        type = EventType.values()[json.getInt(TYPE)]
        userId = if (json.has(USER_ID) && !json.isNull(USER_ID)) json.getString(USER_ID) else null
        date = Date(json.getLong(DATE))
    }

    override fun getUniqueKey(): String {
        return ""
    }

    /**
     * Unlike put, the key keeps its case and the value may be of any type.
     */
    fun putInternal(key: String, value: Any): Event {
        parameters[key] = value
        return this
    }

    /**
     * Send the event, must be called to record the event
     */
    override fun send() {
        getMainManager()?.eventManager?.saveEventAsync(this)
    }

    override fun toJSON(): JSONObject {
        val json = JSONObject()
            .put(NAME, name)
            .put(TYPE, type.ordinal)
            .put(USER_ID, userId)
        // The parameters key is written only when there are parameters; fromJSON reads a missing
        // or null key as an empty set.
        if (parameters.size > 0) {
            val jsonParameter = JSONObject()
            for (key in parameters.keys) {
                jsonParameter.put(key, parameters[key])
            }
            json.put(PARAMETERS, jsonParameter)
        }
        json.put(DATE, date.time)
        return json
    }

    companion object {

        const val NAME = "name"
        const val PARAMETERS = "parameters"
        const val TYPE = "type"
        const val USER_ID = "userId"
        const val DATE = "date"
    }
}
