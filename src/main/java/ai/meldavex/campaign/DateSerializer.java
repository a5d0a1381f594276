/*
 * Serializes java.util.Date as a single long with kotlinx.serialization. It writes getTime() and
 * builds a new Date from the decoded long. The descriptor marks the value as a primitive LONG, and
 * the private constructor leaves INSTANCE as the only instance.
 */
package ai.meldavex.campaign;

import com.google.gson.internal.bind.a_2;

import java.util.Date;

import kotlinx.serialization.descriptors.PrimitiveKind;
import kotlinx.serialization.descriptors.SerialDescriptor;

import kotlinx.serialization.descriptors.SerialDescriptorsKt;

import kotlinx.serialization.KSerializer;

import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;

public final class DateSerializer implements KSerializer {
    private static final SerialDescriptor descriptor = SerialDescriptorsKt.PrimitiveSerialDescriptor("ai.meldavex.campaign.DateSerializer", PrimitiveKind.LONG.INSTANCE);
    public static final DateSerializer INSTANCE = new DateSerializer();

    @Override
    public SerialDescriptor getDescriptor() {
        return descriptor;
    }

    @Override
    public void serialize(Encoder encoder, Object value) {
        // Casts the untyped value and delegates; passing something that is not a Date throws
        // ClassCastException.
        serialize(encoder, (Date) value);
    }

    // Dates travel as epoch milliseconds.
    @Override
    public Date deserialize(Decoder decoder) {
        a_2.H(decoder, "decoder");

        // Every long is accepted, including negative values for moments before the epoch, so
        // decoding never rejects a value; 0 becomes the epoch instant itself.
        return new Date(decoder.decodeLong());
    }

    public void serialize(Encoder encoder, Date value) {
        a_2.H(encoder, "encoder");
        a_2.H(value, "value");

        encoder.encodeLong(value.getTime());
    }

    private DateSerializer() {}
}
