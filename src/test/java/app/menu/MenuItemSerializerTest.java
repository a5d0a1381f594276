/*
 * Tests MenuItemSerializer with kotlinx.serialization's default Json. A nested menu decodes with
 * defaults filled in for missing fields and encodes back to the same string. A menu without a name
 * fails to decode.
 */
package app.menu;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.mivario.mobile.support.native_menu.model.MenuItem;

import kotlinx.serialization.MissingFieldException;
import kotlinx.serialization.json.Json;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The native menu model as JSON: nested entries, optional fields and their defaults. */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class MenuItemSerializerTest {

    @Test
    public void nestedMenuIsReadAndWrittenBackWithoutItsDefaults() {
        String json = "{\"identifier\":\"root\",\"name\":\"Menu\",\"entries\":["
                + "{\"identifier\":\"deals\",\"name\":\"Deals\",\"level\":1,\"link\":\"https://www.pcrichard.example/deals\",\"args\":[\"a\"]}]}";
        // The root omits level, link and args, so they take their defaults: level 0 and link null.
        MenuItem root = (MenuItem) Json.Default.decodeFromString(MenuItemSerializer.INSTANCE, json);

        assertEquals("Menu", root.name);
        assertEquals(0, root.level);
        assertNull(root.link);
        MenuItem deals = root.entries.get(0);
        assertEquals(1, deals.level);
        assertEquals("https://www.pcrichard.example/deals", deals.link);
        assertEquals("a", deals.args.get(0));
        // A leaf with no entries gets an empty list rather than null.
        assertEquals(0, deals.entries.size());

        // Default Json leaves out values equal to their defaults, so re-encoding gives back
        // exactly the input, which already lacked them, with fields in the order the input lists
        // them.
        assertEquals(json, Json.Default.encodeToString(MenuItemSerializer.INSTANCE, root));
    }

    @Test(expected = MissingFieldException.class)
    public void nameIsRequired() {
        // Only identifier is given, so the required name is missing and decoding throws
        // MissingFieldException.
        Json.Default.decodeFromString(MenuItemSerializer.INSTANCE, "{\"identifier\":\"root\"}");
    }
}
