package ai.meldavex.campaign

import ai.meldavex.push.PushMessage
import kotlinx.serialization.Serializable

// A campaign's contents: the push message of a push campaign (absent for in-app messages).
@Serializable
data class Contents(
    val grow: PushMessage? = null
)
