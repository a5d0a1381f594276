/*
 * Helper for reading a JSON array of strings into a list.
 */
package ai.meldavex.util;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public final class JSONKt {
    /**
     * Returns a new list, which is empty when the key is missing or not an array. Entries that
     * getString fails on are skipped, so the result can be shorter than the array.
     */
    public static final List<String> optStringList(JSONObject jsonObject, String key) {
        ArrayList<String> values = new ArrayList<>();
        JSONArray array = jsonObject.optJSONArray(key);
        if (array != null) {
            int length = array.length();

            for (int i = 0; i < length; ++i) {
                String value;
                try {
                    value = array.getString(i);
                } catch (Throwable e) {
                    value = null;
                }

                if (value != null) {
                    values.add(value);
                }
            }
        }

        return values;
    }
}
