/*
 * Serializes CampaignType as a single int with kotlinx.serialization. serialize writes getValue(),
 * and deserialize reads an int and resolves it through CampaignType.Companion.fromInt. The
 * descriptor declares a primitive INT kind. The constructor is private, so INSTANCE is the only
 * instance.
 */
package ai.meldavex.campaign;

import com.google.gson.internal.bind.a_2;

import kotlinx.serialization.descriptors.PrimitiveKind;
import kotlinx.serialization.descriptors.SerialDescriptor;

import kotlinx.serialization.descriptors.SerialDescriptorsKt;

import kotlinx.serialization.KSerializer;

import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;

public final class CampaignTypeSerializer implements KSerializer {
    private static final SerialDescriptor descriptor = SerialDescriptorsKt.PrimitiveSerialDescriptor("ai.meldavex.campaign.CampaignTypeSerializer", PrimitiveKind.INT.INSTANCE);
    public static final CampaignTypeSerializer INSTANCE = new CampaignTypeSerializer();

    @Override
    public CampaignType deserialize(Decoder decoder) {
        a_2.H(decoder, "decoder");

        // An int other than 1 or 2 makes fromInt throw, so a malformed payload fails here rather
        // than producing a null constant.
        return CampaignType.Companion.fromInt(decoder.decodeInt());
    }

    @Override
    public SerialDescriptor getDescriptor() {
        return descriptor;
    }

    /**
     * The int is written through the Encoder interface, so any Encoder implementation is
     * accepted.
     */
    public void serialize(Encoder encoder, CampaignType value) {
        a_2.H(encoder, "encoder");
        a_2.H(value, "value");

        encoder.encodeInt(value.getValue());
    }

    @Override
    public void serialize(Encoder encoder, Object value) {
        // The untyped KSerializer override casts and delegates; a value that is not a CampaignType
        // raises ClassCastException.
        serialize(encoder, (CampaignType) value);
    }

    private CampaignTypeSerializer() {}
}
