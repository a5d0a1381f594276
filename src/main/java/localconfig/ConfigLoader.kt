/*
 * Reads a named asset through AssetReader and parses it into a JSONObject, and keeps one loaded
 * config in a mutable field.
 */
package localconfig

import android.content.Context
import app.assets.AssetReader
import org.json.JSONException
import org.json.JSONObject

/** Reads a bundled config file as plain JSON, for the screens that look up single values in it. */
class ConfigLoader(private val context: Context) {
    /** The config loaded at start, or null until then. */
    var config: JSONObject? = null

    /** Null when the asset is missing (read as empty text) or is not a JSON object. */
    fun load(fileName: String): JSONObject? = try {
        // JSONObject's constructor throws JSONException for text that is not an object, and load
        // turns that into null.
        JSONObject(AssetReader(context).readAsset(fileName))
    } catch (e: JSONException) {
        null
    }
}
