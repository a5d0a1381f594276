/*
 * Lists the kinds of condition a campaign can test and gives the enum a kotlinx.serialization
 * serializer, which Companion.serializer returns. The nested $serializer reads and writes each
 * constant by its index in a shared enum descriptor. The element names in that descriptor are
 * camel-case forms, such as CustomEvent for CUSTOM_EVENT. Decoding and encoding both depend on the
 * elements being added in the same order in which the constants are declared.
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
public enum ConditionType {
    CUSTOM_EVENT,
    APPLICATION_EVENT,
    CAMPAIGN_EVENT,
    PRIVACY_EVENT,
    LOCATION_EVENT,
    ATTRIBUTE_CHANGE,
    DEVICE_INFO;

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

    /**
     * A single stateless instance is shared through INSTANCE; the private constructor prevents any
     * other.
     */
    public static final class $serializer implements GeneratedSerializer {
        public static final SerialDescriptor descriptor;
        public static final $serializer INSTANCE = new $serializer();

        @Override
        public KSerializer[] childSerializers() {
            // Returns an empty array because an enum constant carries no nested value to
            // serialize.
            return new KSerializer[0];
        }

        @Override
        public ConditionType deserialize(Decoder decoder) {
            a_2.H(decoder, "decoder");

            // decodeEnum yields a descriptor index, and that index selects from values(), so index
            // 2 from the input gives CAMPAIGN_EVENT.
            return ConditionType.values()[decoder.decodeEnum(this.getDescriptor())];
        }

        @Override
        public SerialDescriptor getDescriptor() {
            return descriptor;
        }

        public void serialize(Encoder encoder, ConditionType value) {
            a_2.H(encoder, "encoder");
            a_2.H(value, "value");

            // The ordinal is written as the element index, so DEVICE_INFO goes out as index 6,
            // which the descriptor names DeviceInfo.
            encoder.encodeEnum($serializer.descriptor, value.ordinal());
        }

        @Override
        public KSerializer[] typeParametersSerializers() {
            return (KSerializer[])PluginHelperInterfacesKt.EMPTY_SERIALIZER_ARRAY;
        }

        @Override
        public void serialize(Encoder encoder, Object value) {
            serialize(encoder, (ConditionType) value);
        }

        // Serial names of the constants, in declaration order.
        static {
            // The count of 7 must equal the number of constants; a constant added without a
            // matching element here leaves its ordinal with no descriptor entry.
            PluginGeneratedSerialDescriptor enumDescriptor = new EnumDescriptor("ai.meldavex.campaign.ConditionType", 7);
            enumDescriptor.addElement("CustomEvent", false);
            enumDescriptor.addElement("ApplicationEvent", false);
            enumDescriptor.addElement("CampaignEvent", false);
            enumDescriptor.addElement("PrivacyEvent", false);
            enumDescriptor.addElement("LocationEvent", false);
            enumDescriptor.addElement("AttributeChange", false);
            enumDescriptor.addElement("DeviceInfo", false);
            descriptor = (SerialDescriptor)enumDescriptor;
        }

        private $serializer() {}
    }
}
