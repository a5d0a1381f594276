/*
 * Writes campaigns to the CampaignManager's cache file and reads them back, checking both the
 * exact JSON written to disk and the objects decoded from it. cache() reads the file named by
 * CACHE_FILENAME from the app's files directory as UTF-8. The second test writes that file by hand
 * to show that one unknown condition type makes the whole cached campaign unreadable.
 */
package ai.meldavex.campaign;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Context;
import java.io.File;
import java.io.FileOutputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.Collections;
import java.util.Date;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * Campaigns are cached as JSON through kotlinx Json with the SDK's own encodings: dates as epoch
 * milliseconds, the campaign type as its number, condition enums by their serial names.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class CampaignSerializationTest {

    private final Context context = RuntimeEnvironment.getApplication();
    /**
     * Built with null for two constructor arguments and the "grow" preferences; JUnit creates a
     * new instance, and so a new manager, for each test.
     */
    private final CampaignManager manager = new CampaignManager(null, context, null,
            context.getSharedPreferences("grow", Context.MODE_PRIVATE));

    /**
     * Throws if the cache file was never written.
     */
    private String cache() throws Exception {
        File file = new File(context.getFilesDir(), CampaignManager.CACHE_FILENAME);
        return new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8);
    }

    @Test
    public void aCachedCampaignKeepsItsTriggerAndConditions() throws Exception {
        // The values list holds a null entry, which must survive the round trip checked at the
        // end.
        Condition purchase = new Condition("Purchase", ConditionType.ATTRIBUTE_CHANGE, "amount",
                Arrays.asList("10", null), ConditionValueType.NUMBER, ConditionValueOperator.GREATER_OR_EQUAL, 2);
        // Every optional field is null here, so the round trip also covers absent values.
        Condition optOut = new Condition("OptOut", ConditionType.PRIVACY_EVENT, null, null, null, null, null);
        Trigger trigger = new Trigger(1, new TriggerFrequency(3600, 2),
                Collections.singletonList(purchase), Collections.singletonList(optOut), 30);
        Campaign campaign = new Campaign(new Date(1000), new Date(4102444800000L), "c1",
                CampaignType.NOTIFICATION, new Contents(), trigger);

        // persistCampaignsToCache reports success as a boolean.
        assertTrue(manager.persistCampaignsToCache(Collections.singletonList(campaign)));

        String json = cache();
        // The exact substring fixes the order of the first four fields, the dates as plain
        // milliseconds and the NOTIFICATION type written as 2.
        assertTrue(json, json.contains("\"start\":1000,\"end\":4102444800000,\"id\":\"c1\",\"type\":2"));
        assertTrue(json, json.contains("\"type\":\"AttributeChange\""));
        assertTrue(json, json.contains("\"valueType\":\"number\",\"valueOperator\":\">=\""));
        assertTrue(json, json.contains("\"type\":\"PrivacyEvent\""));
        // The decoded campaign must equal the one written, so every field, nulls included, comes
        // back unchanged.
        assertEquals(campaign, manager.getMessage("c1"));
    }

    @Test
    public void aConditionValueTheSdkDoesNotKnowDropsTheCache() throws Exception {
        // A minimal cached campaign whose only condition uses the type "Geofence", which the SDK
        // does not decode.
        String json = "[{\"start\":1000,\"end\":4102444800000,\"id\":\"c1\",\"type\":1,\"contents\":{},"
                + "\"trigger\":{\"conditions\":[{\"name\":\"Enter\",\"type\":\"Geofence\"}]}}]";
        try (FileOutputStream out = context.openFileOutput(CampaignManager.CACHE_FILENAME, Context.MODE_PRIVATE)) {
            out.write(json.getBytes(StandardCharsets.UTF_8));
        }
        // An undecodable cache yields null for the id rather than an exception.
        assertNull(manager.getMessage("c1"));

        // The same campaign with a known type is read.
        try (FileOutputStream out = context.openFileOutput(CampaignManager.CACHE_FILENAME, Context.MODE_PRIVATE)) {
            // Only the type text differs, so the null above came from the condition type alone.
            out.write(json.replace("Geofence", "LocationEvent").getBytes(StandardCharsets.UTF_8));
        }
        assertEquals(ConditionType.LOCATION_EVENT,
                manager.getMessage("c1").getTrigger().getConditions().get(0).getType());
    }
}
