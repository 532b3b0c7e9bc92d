package unnamed;

import java.util.Map;

import org.json.JSONObject;

/**
 * Receives named events whose parameters come as JSON or a Map.
 */
public interface EventCallback {
    void onJsonEvent(String eventName, JSONObject params);

    void onMapEvent(String eventName, Map params);
}
