/*
 * Decodes campaign type numbers with CampaignTypeSerializer: 2 gives NOTIFICATION, while 3 throws
 * an exception whose message must be exactly "Unknown CampaignType 3".
 */
package ai.meldavex.campaign;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;

import android.app.Application;
import kotlinx.serialization.json.Json;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** A campaign's type travels as its number; a number the SDK does not know stops the decode. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class CampaignTypeDecodeTest {

    @Test
    public void anUnknownTypeNumberFailsWithItsValueInTheMessage() {
        assertEquals(CampaignType.NOTIFICATION,
                Json.Default.decodeFromString(CampaignTypeSerializer.INSTANCE, "2"));
        // assertThrows accepts any Exception subtype here, so only the message below pins down the
        // failure.
        Exception error = assertThrows(Exception.class,
                () -> Json.Default.decodeFromString(CampaignTypeSerializer.INSTANCE, "3"));
        assertEquals("Unknown CampaignType 3", error.getMessage());
    }
}
