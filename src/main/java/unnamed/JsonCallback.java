package unnamed;

import org.json.JSONObject;

/**
 * Receives one JSON object as the result.
 */
public interface JsonCallback {
    void onResult(JSONObject result);
}
