/*
 * Contract for objects that LocalStorage converts to and from JSONObject.
 */
package ai.meldavex.util;

import org.json.JSONException;
import org.json.JSONObject;

public interface Codable {
    void fromJSON(JSONObject json) throws JSONException;

    String getUniqueKey();

    JSONObject toJSON();
}
