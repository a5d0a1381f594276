/*
 * Lists the comparison operators that a campaign condition can apply, and serializes them with
 * kotlinx.serialization through the nested $serializer, which Companion.serializer returns. Each
 * constant is read and written by its index in an enum descriptor, and the element names there are
 * the operator symbols, so GREATER_OR_EQUAL appears as ">=" in serialized form. The element order
 * in the static block must follow the declaration order, because ordinals serve as descriptor
 * indices.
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
public enum ConditionValueOperator {
    EQUAL,
    GREATER,
    LESS,
    GREATER_OR_EQUAL,
    LESS_OR_EQUAL;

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
            // Returns an empty array because an operator has no nested parts to serialize.
            return new KSerializer[0];
        }

        @Override
        public ConditionValueOperator deserialize(Decoder decoder) {
            a_2.H(decoder, "decoder");

            // The decoded index picks from values(), so an input naming "<" resolves to index 2
            // and so to LESS.
            return ConditionValueOperator.values()[decoder.decodeEnum(this.getDescriptor())];
        }

        @Override
        public SerialDescriptor getDescriptor() {
            return descriptor;
        }

        public void serialize(Encoder encoder, ConditionValueOperator value) {
            a_2.H(encoder, "encoder");
            a_2.H(value, "value");

            // EQUAL, at ordinal 0, is encoded as index 0, which the descriptor names "==".
            encoder.encodeEnum($serializer.descriptor, value.ordinal());
        }

        @Override
        public KSerializer[] typeParametersSerializers() {
            return (KSerializer[])PluginHelperInterfacesKt.EMPTY_SERIALIZER_ARRAY;
        }

        @Override
        public void serialize(Encoder encoder, Object value) {
            // Casts the untyped value and delegates; anything other than a ConditionValueOperator
            // raises ClassCastException.
            serialize(encoder, (ConditionValueOperator) value);
        }

        // Serial names of the constants, in declaration order.
        static {
            // The 5 passed here matches the five constants declared above, and each addElement
            // call below fills the next index.
            PluginGeneratedSerialDescriptor enumDescriptor = new EnumDescriptor("ai.meldavex.campaign.ConditionValueOperator", 5);
            enumDescriptor.addElement("==", false);
            enumDescriptor.addElement(">", false);
            enumDescriptor.addElement("<", false);
            enumDescriptor.addElement(">=", false);
            enumDescriptor.addElement("<=", false);
            descriptor = (SerialDescriptor)enumDescriptor;
        }

        private $serializer() {}
    }
}
