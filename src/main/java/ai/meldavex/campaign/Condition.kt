/*
 * Decides whether a campaign condition is met. shouldIncrementCount picks a comparison lambda from
 * valueType, rejecting values of the wrong runtime type, then applies it to the entries of values
 * according to the ConditionType. isAppVersionMatches checks the installed app version against
 * values using SemVer ordering. isReached compares a count the caller keeps against threshold. The
 * three share no state beyond the immutable constructor fields.
 */
package ai.meldavex.campaign

import ai.meldavex.attribute.AttributeManager
import ai.meldavex.util.getAppVersion
import android.content.Context
import kotlinx.serialization.Serializable
import kotlinx.serialization.Transient
import java.util.Date

@Serializable
data class Condition(
    val name: String,
    val type: ConditionType,
    val key: String? = null,
    val values: List<String?>? = null,
    val valueType: ConditionValueType? = null,
    val valueOperator: ConditionValueOperator? = null,
    val threshold: Int? = null
) {
    /**
     * Returns true only for a DEVICE_INFO condition named "AppVersion" with non-null values and
     * operator, and only if at least one non-null entry satisfies it. The installed version is the
     * left operand, so GREATER_OR_EQUAL with values ["2.0.0"] reads as "app version >= 2.0.0".
     */
    fun isAppVersionMatches(context: Context): Boolean {
        return values != null &&
                valueOperator != null &&
                type == ConditionType.DEVICE_INFO &&
                name == "AppVersion" &&
                getAppVersion(context).let { appVersion ->
                    values.any { value ->
                        value != null &&
                                compareAppVersions(appVersion, value).let { diff ->
                                    when (valueOperator) {
                                        ConditionValueOperator.GREATER_OR_EQUAL -> diff >= 0
                                        ConditionValueOperator.LESS_OR_EQUAL -> diff <= 0
                                        ConditionValueOperator.GREATER -> diff > 0
                                        ConditionValueOperator.LESS -> diff < 0
                                        else -> diff == 0
                                    }
                                }
                    }
                }
    }

    // Compares two version strings by their semantic version order.
    private fun compareAppVersions(first: String, second: String): Int =
        SemVer.parse(first).compareTo(SemVer.parse(second))

    /**
     * A null threshold counts as 1, so one occurrence is enough; with threshold 3, counts 0 to 2
     * return false and 3 or more return true.
     */
    fun isReached(count: Int) = count >= (threshold ?: 1)

    @Transient
    private val checkValueString: ((Any, String?) -> Boolean) =
        { v, value ->
            value != null &&
                    (v as String).compareTo(value).let { diff ->
                        when (valueOperator) {
                            ConditionValueOperator.GREATER_OR_EQUAL -> diff >= 0
                            ConditionValueOperator.LESS_OR_EQUAL -> diff <= 0
                            ConditionValueOperator.GREATER -> diff > 0
                            ConditionValueOperator.LESS -> diff < 0
                            else -> diff == 0
                        }
                    }
        }

    /**
     * Returns false at once on a type mismatch, and also when the event value's runtime type does
     * not fit valueType.
     */
    fun shouldIncrementCount(
        name: String,
        type: ConditionType,
        eventKey: String? = null,
        value: Any? = null
    ): Boolean {
        if (this.type != type) {
            return false
        }

        // With no valueType and no values, matcher stays null and any value is accepted.
        val matcher: ((Any, String?) -> Boolean)? = when (valueType) {
            null ->
                values?.run {
                    if (value == null || value is String) {
                        checkValueString
                    } else {
                        // This return leaves shouldIncrementCount itself, not just the run block,
                        // so a non-String value is rejected outright.
                        return false
                    }
                }
            // Both sides are compared as doubles. For example, event value 5 with entry "3" and
            // GREATER gives 5.0 > 3.0, which is true, and Int 5 equals "5.0".
            ConditionValueType.NUMBER ->
                if (value == null || value is Number) {
                    { v, value ->
                        value != null &&
                                (v as Number).toDouble().let { v1 ->
                                    value.toDouble().let { v2 ->
                                        when (valueOperator) {
                                            ConditionValueOperator.GREATER_OR_EQUAL -> v1 >= v2
                                            ConditionValueOperator.LESS_OR_EQUAL -> v1 <= v2
                                            ConditionValueOperator.GREATER -> v1 > v2
                                            ConditionValueOperator.LESS -> v1 < v2
                                            else -> v1 == v2
                                        }
                                    }
                                }
                    }
                } else {
                    return false
                }
            ConditionValueType.STRING ->
                if (value == null || value is String) {
                    checkValueString
                } else {
                    return false
                }
            // String.toBoolean is true only for "true", ignoring case, so any other entry is
            // treated as false.
            ConditionValueType.BOOLEAN ->
                if (value == null || value is Boolean) {
                    { v, value ->
                        value != null && (v as Boolean) == value.toBoolean()
                    }
                } else {
                    return false
                }
            // Entries are parsed with AttributeManager.DATE_FORMAT before being compared with the
            // event's Date.
            ConditionValueType.DATE ->
                if (value == null || value is Date) {
                    { v, value ->
                        value != null &&
                                (v as Date)
                                    .compareTo(
                                        AttributeManager.DATE_FORMAT.parse(
                                            value
                                        )
                                    )
                                    .let { diff ->
                                        when (valueOperator) {
                                            ConditionValueOperator.GREATER_OR_EQUAL -> diff >= 0
                                            ConditionValueOperator.LESS_OR_EQUAL -> diff <= 0
                                            ConditionValueOperator.GREATER -> diff > 0
                                            ConditionValueOperator.LESS -> diff < 0
                                            else -> diff == 0
                                        }
                                    }
                    }
                } else {
                    return false
                }
        }

        // The event value and the condition entries are only checked once matcher and type agree.
        return when (this.type) {
            ConditionType.CUSTOM_EVENT, ConditionType.APPLICATION_EVENT,
            ConditionType.CAMPAIGN_EVENT, ConditionType.PRIVACY_EVENT,
            ConditionType.LOCATION_EVENT -> {
                if (this.name != name) {
                    false
                } else if (this.key != null && this.key != eventKey) {
                    false
                } else {
                    // Without a matcher, matching name and key is enough. Otherwise a non-null
                    // value must satisfy at least one entry. A null key on the condition accepts
                    // any event key.
                    matcher == null ||
                            (value != null &&
                                    (values?.any { value1 ->
                                        matcher.invoke(value, value1)
                                    } ?: false))
                }
            }
            // If the value or values is null, the condition matches only when values contains a
            // null entry. This lets a condition target an attribute that becomes null.
            ConditionType.ATTRIBUTE_CHANGE -> {
                this.name == name &&
                        (matcher == null ||
                                if (value == null || values == null) {
                                    values?.contains(null) ?: false
                                } else {
                                    values.any { value1 ->
                                        matcher.invoke(value, value1)
                                    }
                                })
            }
            // Only the name is checked here. Version comparison is done separately by
            // isAppVersionMatches.
            ConditionType.DEVICE_INFO -> this.name == name
        }
    }
}
