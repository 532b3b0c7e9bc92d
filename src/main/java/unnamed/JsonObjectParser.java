package unnamed;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Reads a value back from a received JSON object.
 */
public interface JsonObjectParser {
    Object passThroughJson(JSONObject json) throws JSONException;
}
