/*
 * readValue loads and parses config.json through ConfigLoader on every call, with no caching, then
 * reads the key from its "custom" object. putValue picks the SharedPreferences setter by the
 * value's runtime type.
 */
package util;

import android.content.Context;
import android.content.SharedPreferences;

import localconfig.ConfigLoader;

import org.json.JSONObject;

/**
 * The main activity's reads of the bundled config's "custom" values and writes of its own
 * preferences.
 */
public final class ConfigParser {
    private ConfigParser() {
    }

    // Null when the bundled config or the key is missing.
    public static String readValue(Context context, String key) {
        JSONObject config = new ConfigLoader(context).load("config.json");
        JSONObject custom = config == null ? null : config.optJSONObject("custom");
        // The has check makes a missing key give null. optString turns a present non-string value
        // into text, so 5 reads as "5".
        return custom == null || !custom.has(key) ? null : custom.optString(key);
    }

    // Stored under the value's own type, as the preferences' get extension reads it back.
    public static void putValue(SharedPreferences preferences, String key, Object value) {
        SharedPreferences.Editor editor = preferences.edit();
        if (value instanceof Boolean) {
            editor.putBoolean(key, (Boolean) value);
        } else if (value instanceof Integer) {
            editor.putInt(key, (Integer) value);
        } else if (value instanceof Long) {
            editor.putLong(key, (Long) value);
        } else if (value instanceof Float) {
            editor.putFloat(key, (Float) value);
        } else {
            // Every other type is stored here as text: a Double 1.5 becomes "1.5" and a null value
            // becomes "null".
            editor.putString(key, String.valueOf(value));
        }
        editor.apply();
    }
}
