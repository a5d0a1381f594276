/*
 * Lists the value kinds that a campaign condition compares, and serializes them with
 * kotlinx.serialization through the nested $serializer, which Companion.serializer returns. Each
 * constant is read and written by its index in an enum descriptor, and the element names there are
 * lowercase, so BOOLEAN appears as "boolean". The elements in the static block must follow the
 * declaration order, because ordinals serve as descriptor indices.
 */
package ai.meldavex.campaign;

import com.google.gson.internal.bind.a_2;

import kotlinx.serialization.internal.PluginHelperInterfacesKt;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.Serializable;

import kotlinx.serialization.descriptors.SerialDescriptor;

import kotlinx.serialization.internal.EnumDescriptor;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;

import kotlin.jvm.internal.DefaultConstructorMarker;


import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;

@Serializable
public enum ConditionValueType {
    STRING,
    NUMBER,
    BOOLEAN,
    DATE;

    public static final Companion Companion = new Companion(null);

    public static final class Companion {
        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        public final KSerializer serializer() {
            return $serializer.INSTANCE;
        }

        private Companion() {}
    }

    public static final class $serializer implements GeneratedSerializer {
        public static final SerialDescriptor descriptor;
        public static final $serializer INSTANCE = new $serializer();

        @Override
        public KSerializer[] childSerializers() {
            // Returns an empty array because a value kind carries no nested data to serialize.
            return new KSerializer[0];
        }

        @Override
        public ConditionValueType deserialize(Decoder decoder) {
            a_2.H(decoder, "decoder");

            // The decoded index selects from values(), so an input naming "date" gives index 3 and
            // so DATE.
            return ConditionValueType.values()[decoder.decodeEnum(this.getDescriptor())];
        }

        @Override
        public SerialDescriptor getDescriptor() {
            return descriptor;
        }

        public void serialize(Encoder encoder, ConditionValueType value) {
            a_2.H(encoder, "encoder");
            a_2.H(value, "value");

            // NUMBER, at ordinal 1, is written as index 1, which the descriptor names "number".
            encoder.encodeEnum($serializer.descriptor, value.ordinal());
        }

        @Override
        public KSerializer[] typeParametersSerializers() {
            return (KSerializer[])PluginHelperInterfacesKt.EMPTY_SERIALIZER_ARRAY;
        }

        @Override
        public void serialize(Encoder encoder, Object value) {
            // Casts the untyped value and delegates; anything other than a ConditionValueType
            // raises ClassCastException.
            serialize(encoder, (ConditionValueType) value);
        }

        // Serial names of the constants, in declaration order.
        static {
            // The 4 passed here must equal the number of constants declared above.
            PluginGeneratedSerialDescriptor enumDescriptor = new EnumDescriptor("ai.meldavex.campaign.ConditionValueType", 4);
            enumDescriptor.addElement("string", false);
            enumDescriptor.addElement("number", false);
            enumDescriptor.addElement("boolean", false);
            enumDescriptor.addElement("date", false);
            descriptor = (SerialDescriptor)enumDescriptor;
        }

        private $serializer() {}
    }
}
