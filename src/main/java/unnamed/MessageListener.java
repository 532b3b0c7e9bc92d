/*
 * Receives a dispatched message either as a JSON object, a plain string, or a name and value pair.
 */
package unnamed;

import org.json.JSONObject;

public interface MessageListener {
    void dispatchJson(String name, JSONObject payload);

    void dispatch(String message);

    void dispatchPair(String name, String value);
}
