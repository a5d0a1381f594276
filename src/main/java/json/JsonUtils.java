/*
 * Static helper around Gson's JsonParser; the private constructor prevents instances.
 */
package json;

import com.google.gson.JsonElement;
import com.google.gson.JsonParser;

/**
 * Parses JSON text into Gson's tree; malformed text throws JsonSyntaxException.
 */
public final class JsonUtils {
    private JsonUtils() {
    }

    public static JsonElement parse(String json) {
        // The root may be an object, an array, a primitive or JsonNull.
        return JsonParser.parseString(json);
    }
}
