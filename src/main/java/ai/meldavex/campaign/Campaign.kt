/*
 * Holds one campaign as a mutable serializable record, encoding dates through DateAsEpochMillis
 * under keys start and end, and type through CampaignTypeAsInt.
 */
package ai.meldavex.campaign

import java.util.Date
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class Campaign(
    @SerialName("start")
    @Serializable(with = DateAsEpochMillis::class) var startDate: Date,
    @SerialName("end")
    @Serializable(with = DateAsEpochMillis::class) var endDate: Date,
    var id: String,
    @Serializable(with = CampaignTypeAsInt::class) var type: CampaignType,
    var contents: Contents,
    var trigger: Trigger? = null
) {
    /**
     * Trigger defaults to null, so a campaign decoded without one reports false.
     */
    val hasTrigger: Boolean
        get() = trigger !== null
}
