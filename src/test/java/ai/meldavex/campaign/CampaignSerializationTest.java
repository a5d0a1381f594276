package ai.meldavex.campaign;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;

import android.app.Application;
import java.util.Date;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.SerializationException;
import kotlinx.serialization.json.Json;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** Cached and fetched campaigns go through kotlinx Json with the SDK's own serializers. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class CampaignSerializationTest {

    @SuppressWarnings("unchecked")
    private static <T> T roundTrip(KSerializer serializer, T value, String expectedJson) {
        String json = Json.Default.encodeToString(serializer, value);
        assertEquals(expectedJson, json);
        return (T) Json.Default.decodeFromString(serializer, json);
    }

    @Test
    public void conditionEnumsAndDatesTravelInTheSdkEncodings() {
        assertEquals(ConditionType.ATTRIBUTE_CHANGE,
                roundTrip(ConditionType.Companion.serializer(), ConditionType.ATTRIBUTE_CHANGE, "\"AttributeChange\""));
        assertEquals(ConditionValueOperator.GREATER_OR_EQUAL,
                roundTrip(ConditionValueOperator.Companion.serializer(), ConditionValueOperator.GREATER_OR_EQUAL, "\">=\""));
        assertEquals(ConditionValueType.DATE,
                roundTrip(ConditionValueType.Companion.serializer(), ConditionValueType.DATE, "\"date\""));
        assertEquals(new Date(1000), roundTrip(DateSerializer.INSTANCE, new Date(1000), "1000"));
        assertEquals(CampaignType.NOTIFICATION, roundTrip(CampaignTypeSerializer.INSTANCE, CampaignType.NOTIFICATION, "2"));
    }

    @Test
    public void aValueTheEnumsDoNotKnowFailsTheDecode() {
        assertThrows(SerializationException.class,
                () -> Json.Default.decodeFromString(ConditionValueOperator.Companion.serializer(), "\"!=\""));
        Exception unknownType = assertThrows(Exception.class,
                () -> Json.Default.decodeFromString(CampaignTypeSerializer.INSTANCE, "3"));
        assertEquals("Unknown CampaignType 3", unknownType.getMessage());
    }
}
