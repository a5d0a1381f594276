/*
 * Holds a typed attribute of a user, keyed by name and timestamped, and stores its value as a
 * string. rawValue converts that string according to type. toJSON and fromJSON use the same field
 * keys, so the two round-trip. Sorting orders attributes by date only.
 */
package ai.meldavex.attribute

import ai.meldavex.util.Codable
import org.json.JSONException
import org.json.JSONObject
import java.util.Date

data class Attribute(var key: String = "",
                     var value: String? = null,
                     var type: AttributeType = AttributeType.STRING,
                     var userId: String = "",
                     var date: Date = Date()
) : Codable, Comparable<Attribute> {

    /**
     * NUMBER gives null for text that is not a number, so "3.5" becomes 3.5 and "abc" becomes
     * null. BOOLEAN is true only for "true", ignoring case.
     */
    val rawValue: Any?
        get() = when (type) {
            AttributeType.STRING -> {
                value
            }
            AttributeType.NUMBER -> {
                try {
                    value?.toDouble()
                } catch (_: NumberFormatException) {
                    null
                }
            }
            AttributeType.BOOLEAN -> {
                value?.toBoolean()
            }
            AttributeType.DATE -> {
                value?.let { AttributeManager.DATE_FORMAT.parse(it) }
            }
        }

    /**
     * This joins key and userId with no separator, so "color" and "u1" give "coloru1".
     */
    override fun getUniqueKey(): String = key + userId

    @Throws(JSONException::class)
    override fun fromJSON(json: JSONObject) {
        key = json.getString(KEY)
        // A missing or JSON null value reads back as null, matching the JSONObject.NULL written by
        // toJSON.
        value = if (json.has(VALUE) && !json.isNull(VALUE)) json.getString(VALUE) else null
        type = AttributeType.Companion.fromInt(json.getInt(TYPE)) as AttributeType
        userId = json.getString(USER_ID)
        // The date is stored as epoch milliseconds, the same as date.time in toJSON.
        date = Date(json.getLong(DATE))
    }

    override fun toJSON(): JSONObject {
        return JSONObject()
            .put(KEY, key)
            .put(VALUE, value ?: JSONObject.NULL)
            .put(TYPE, type.value)
            .put(USER_ID, userId)
            .put(DATE, date.time)
    }

    /**
     * Only the date is compared, so two different attributes with equal dates compare as 0.
     */
    override fun compareTo(other: Attribute): Int {
        return date.compareTo(other.date)
    }

    internal companion object {
        const val KEY = "key"
        const val VALUE = "value"
        const val TYPE = "type"
        const val USER_ID = "userId"
        const val DATE = "date"
    }
}
