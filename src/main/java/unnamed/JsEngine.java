package unnamed;

import org.json.JSONObject;

/** Stand-in for the ad SDK's internals: the JavaScript engine the ad's calls go to; a received JSON message is dispatched as it came. */
public interface JsEngine extends MessageListener {
    default void onJsonReceived(String name, JSONObject payload) {
        dispatchJson(name, payload);
    }
}
