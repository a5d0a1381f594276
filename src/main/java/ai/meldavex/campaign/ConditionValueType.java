package ai.meldavex.campaign;

import com.google.gson.internal.bind.a_2;

import helpers.EmptySerializersKt;

import serialization.KSerializer;
import serialization.Serializable2;

import descriptors.SerialDescriptor;

import generated.EnumSerialDescriptor;
import generated.GeneratedSerializer;
import generated.PluginGeneratedSerialDescriptor;

import kotlin.jvm.internal.DefaultConstructorMarker;

import codec.StructureEncoder;

import encoding.Decoder;
import encoding.Encoder;

/**
 * These are the same four kinds as AttributeType, but numbered by ordinal from 0: DATE is index 3
 * here, while AttributeType.DATE.getValue() is 4.
 */
@Serializable2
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
            return new KSerializer[0];
        }

        @Override
        public ConditionValueType deserialize(Decoder decoder) {
            a_2.H(decoder, "decoder");

            // The index from decodeEnum is taken as an ordinal, so keep the constants and the
            // descriptor elements in the same order.
            return ConditionValueType.values()[decoder.decodeEnum(this.getDescriptor())];
        }

        @Override
        public SerialDescriptor getDescriptor() {
            return descriptor;
        }

        public void serialize(Encoder encoder, ConditionValueType value) {
            a_2.H(encoder, "encoder");
            a_2.H(value, "value");

            ((StructureEncoder)encoder).encodeEnum($serializer.descriptor, ((ConditionValueType)value).ordinal());
        }

        @Override
        public KSerializer[] typeParametersSerializers() {
            return (KSerializer[])EmptySerializersKt.EMPTY_SERIALIZER_ARRAY;
        }

        @Override
        public void serialize(Encoder encoder, Object value) {
            serialize(encoder, (ConditionValueType) value);
        }

        // Serial names of the constants, in declaration order.
        static {
            // Serial names are lower-case, so NUMBER is read and written as "number". The count 4
            // must match the elements added.
            PluginGeneratedSerialDescriptor enumDescriptor = new EnumSerialDescriptor("ai.meldavex.campaign.ConditionValueType", 4);
            enumDescriptor.addElement("string", false);
            enumDescriptor.addElement("number", false);
            enumDescriptor.addElement("boolean", false);
            enumDescriptor.addElement("date", false);
            descriptor = (SerialDescriptor)enumDescriptor;
        }

        private $serializer() {}
    }
}
