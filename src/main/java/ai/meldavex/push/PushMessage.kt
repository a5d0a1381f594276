package ai.meldavex.push

import kotlinx.serialization.Serializable
import java.util.Date

/**
 * A push message as the backend sends it in the FCM data key "grow" (and inside a campaign's
 * contents); the same JSON is kept in the push cache.
 */
@Serializable
data class PushMessage(
    val id: String,
    val tag: String? = null,
    var dateReceived: Long = Date().time,
    val notification: Notification,
    val openingUrl: String? = null,
    val landingId: String? = null,
    var localTriggerId: String? = null
) {
    @Serializable
    data class Notification(
        val title: String? = null,
        val body: String? = null,
        val imageUrl: String? = null
    )
}
