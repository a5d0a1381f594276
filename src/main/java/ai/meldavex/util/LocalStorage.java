/*
 * Converts lists of Codable objects to and from JSON, either as an array in list order or as an
 * object keyed by each element's unique key. Encoding skips elements whose toJSON throws or
 * returns null. Decoding builds each element through a no-argument constructor and fromJSON, and
 * skips entries that fail there. The preferences name matches the one BlacklistManager opens.
 */
package ai.meldavex.util;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class LocalStorage {

    public static final Companion Companion = new Companion();
    public static final String PREFERENCES_NAME = "GrowPreferences";
    /**
     * Pattern for timestamps with milliseconds and a numeric zone offset.
     */
    public static final String DATE_FORMAT = "yyyy-MM-dd'T'HH:mm:ss.SSSZ";

    public static final class Companion {
        private Companion() {
        }

        public static <T extends Codable> JSONArray encodeToJSONArray(List<? extends T> elements) {
            JSONArray jsonArray = new JSONArray();
            Iterator<? extends T> iterator = elements.iterator();

            while (iterator.hasNext()) {
                T element = iterator.next();
                JSONObject json;
                try {
                    json = element.toJSON();
                } catch (Throwable e) {
                    json = null;
                }

                if (json != null) {
                    jsonArray.put(json);
                }
            }

            return jsonArray;
        }

        /**
         * Decoded elements keep array order. An entry that is not a JSON object makes
         * getJSONObject throw outside the try, so the whole call fails instead of skipping that
         * entry.
         */
        public static <T extends Codable> List<T> decodeFromJSONArray(JSONArray jsonArray, Class<T> entityClass) throws JSONException {
            List<T> elements = new ArrayList<>();
            int length = jsonArray.length();

            for (int i = 0; i < length; ++i) {
                JSONObject jsonObject = jsonArray.getJSONObject(i);
                T element;
                try {
                    // entityClass needs an accessible no-argument constructor; without one every
                    // entry is skipped and the result is empty.
                    element = entityClass.newInstance();
                    element.fromJSON(jsonObject);
                } catch (Throwable e) {
                    // Entries that cannot be instantiated or decoded are skipped
                    element = null;
                }

                if (element != null) {
                    elements.add(element);
                }
            }

            return elements;
        }

        public static <T extends Codable> JSONObject encodeToJSONObject(List<? extends T> elements) throws JSONException {
            JSONObject jsonObject = new JSONObject();
            Iterator<? extends T> iterator = elements.iterator();

            while (iterator.hasNext()) {
                T element = iterator.next();
                JSONObject json;
                try {
                    json = element.toJSON();
                } catch (Throwable e) {
                    json = null;
                }

                if (json != null) {
                    // Elements sharing a unique key overwrite each other, so only the last one
                    // survives; a null key makes put throw.
                    jsonObject.put(element.getUniqueKey(), json);
                }
            }

            return jsonObject;
        }

        /**
         * The result follows the object's key iteration order, not the order the elements were
         * encoded in; a value that is not an object throws from getJSONObject.
         */
        public static <T extends Codable> List<T> decodeFromJSONObject(JSONObject jsonObject, Class<T> entityClass) throws JSONException {
            List<T> elements = new ArrayList<>();
            Iterator<String> keys = jsonObject.keys();

            while (keys.hasNext()) {
                String key = keys.next();
                JSONObject jsonObjectElement = jsonObject.getJSONObject(key);
                T element;
                try {
                    element = entityClass.newInstance();
                    element.fromJSON(jsonObjectElement);
                } catch (Throwable e) {
                    // Entries that cannot be instantiated or decoded are skipped
                    element = null;
                }

                if (element != null) {
                    elements.add(element);
                }
            }

            return elements;
        }
    }
}
