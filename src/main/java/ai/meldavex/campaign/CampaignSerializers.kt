/*
 * Kotlin objects delegating to the Java serializer instances, so @Serializable classes can name
 * them in `with`.
 */
package ai.meldavex.campaign

import kotlinx.serialization.KSerializer
import java.util.Date

// The serialization plugin builds a `with` serializer from a Kotlin object or primary constructor,
// which the Java serializers lack; these objects hand on to their instances.
@Suppress("UNCHECKED_CAST")
internal object DateAsEpochMillis : KSerializer<Date> by (DateSerializer.INSTANCE as KSerializer<Date>)

@Suppress("UNCHECKED_CAST")
internal object CampaignTypeAsInt : KSerializer<CampaignType> by (CampaignTypeSerializer.INSTANCE as KSerializer<CampaignType>)
