package ai.meldavex.campaign

import kotlinx.serialization.Serializable

// Model for per-trigger frequency limit
@Serializable
data class TriggerFrequency(
    var period: Int,
    var limit: Int
)
