/*
 * Holds a serializable campaign trigger made of its conditions plus optional limits, frequency and
 * delay.
 */
package ai.meldavex.campaign

import kotlinx.serialization.Serializable

/**
 * Only conditions has no default, so input being deserialized must supply it.
 */
@Serializable
data class Trigger(
    var limit: Int? = null,
    var frequency: TriggerFrequency? = null,
    var conditions: List<Condition>,
    var cancelConditions: List<Condition>? = null,
    var delay: Int? = null
)
