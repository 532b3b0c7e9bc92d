package unnamed;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Turns a value into the JSON object that is sent on.
 */
public interface JsonObjectConverter {
    JSONObject toJsonObject(Object obj) throws JSONException;
}
